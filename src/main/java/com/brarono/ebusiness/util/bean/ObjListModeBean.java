package com.brarono.ebusiness.util.bean;

/**
 * Answer of a list request: code "0" means success, msg is the message, data the content.
 */
public class ObjListModeBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
