package com.brarono.ebusiness.been;

/**
 * Signing response for payment. pay_sign holds a WechatPayBean, and sign is a separate string.
 * pay_pro is an int that stays 0 until set, and nothing here checks it.
 */
public class SignBean {


    /*sign	string	sign值
    pay_sign	array	微信支付包
    config_sign	array
     timeStamp	string
     noncestr	string
     signature	string
     appid	string
             signtype	string*/
    private int pay_pro;
    private WechatPayBean pay_sign;
    private String sign;

    public int getPay_pro() {
        return pay_pro;
    }

    public void setPay_pro(int pay_pro) {
        this.pay_pro = pay_pro;
    }

    public WechatPayBean getPay_sign() {
        return pay_sign;
    }

    public void setPay_sign(WechatPayBean pay_sign) {
        this.pay_sign = pay_sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
