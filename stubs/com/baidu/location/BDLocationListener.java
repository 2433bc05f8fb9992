/*
 * Stand-in for Baidu location's listener (com.baidu.location; the real SDK is native and network-bound).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
