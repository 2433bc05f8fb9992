/*
 * The share targets; ShareConfig and ShareHandler translate each of them to and from SHARE_MEDIA.
 */
package com.brarono.ebusiness.share;

public enum Platform {
    QQ,
    WEIXIN,
    CIRCLE,    // 朋友圈
    WEIBO,
}
