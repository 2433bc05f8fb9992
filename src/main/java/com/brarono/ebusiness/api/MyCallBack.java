/*
 * Turns Retrofit callbacks into two outcomes for subclasses: onSuc for a successful HTTP reply
 * whose envelope code is 0, and onFail with a code and a message for everything else. Transport
 * and parse problems pass through onFailure, which maps the exception type to an ICode constant.
 */
package com.brarono.ebusiness.api;

import com.google.gson.JsonSyntaxException;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class MyCallBack<T extends ObjModeBean> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().getCode() != null) {
                // For example, a code of 0 goes to onSuc, while a code of 3 calls onFail(3, msg)
                // with the server's message.
                if (Integer.valueOf(response.body().getCode()) == 0) {
                    onSuc(response);
                } else {
                    onFail(Integer.valueOf(response.body().getCode()), response.body().getMsg());
                }
            } else {
                this.onFailure(call, new JsonSyntaxException("data parser error"));
            }
        } else {
            this.onFailure(call, new Exception("response error,detail = "
                    + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        // The order matters: JsonSyntaxException is a RuntimeException, so it must be tested
        // before the RuntimeException branch, or it would map to 92 instead of 93.
        if (e instanceof SocketTimeoutException) {   //SocketTimeoutException超时时间内没有成功获得服务器端的数据
            onFail(ICode.SocketTimeoutException, "连接超时，稍后重试");
        } else if (e instanceof java.net.ConnectException) {  //ConnectException 网络连接错误
            onFail(ICode.ConnectException, "网络连接错误");
        } else if (e instanceof JsonSyntaxException) {  //JSON解析异常(JsonSyntaxException)
            onFail(ICode.GsonParserException, "返回数据格式错误");
        } else if (e instanceof java.lang.RuntimeException) { //其他运行时异常
            onFail(ICode.RuntimeException, "无法访问，稍后重试");
        } else {//其他情况
            onFail(ICode.OtherException, "网络异常");
        }
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(int code, String msg);
}
