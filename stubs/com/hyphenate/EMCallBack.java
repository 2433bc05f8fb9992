/*
 * Chat SDK stand-in (com.hyphenate): the callback of an asynchronous call (EMClient.login). It is
 * called on the worker thread that did the call.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onProgress(int progress, String status);

    void onError(int code, String message);
}
