package com.brarono.ebusiness.api;

/**
 * 接口状态码
 */
public class ICode {

    //网络连接错误
    public static final int ConnectException = 90;

    //其他
    public static final int OtherException = 94;

    //无法访问
    public static final int RuntimeException = 92;

    //SocketTimeoutException超时时间内没有成功获得服务器端的数据
    public static final int SocketTimeoutException = 91;

    //Gson解析错误
    public static final int GsonParserException = 93;

}
