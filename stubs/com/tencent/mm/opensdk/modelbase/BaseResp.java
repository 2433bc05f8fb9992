/*
 * Stand-in for the WeChat SDK's response base class (WeChat payment is not rebuilt here): errCode 0 paid,
 * -1 failed, -2 cancelled by the user.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
