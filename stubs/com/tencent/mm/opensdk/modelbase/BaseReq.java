/*
 * Stand-in for the WeChat SDK's request base class (WeChat payment is not rebuilt here).
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
