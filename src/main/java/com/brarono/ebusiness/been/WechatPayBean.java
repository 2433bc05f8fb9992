package com.brarono.ebusiness.been;

/**
 * WeChat pay request that the server signs for an order.
 */
public class WechatPayBean {
}
