/*
 * Chat SDK stand-in (com.hyphenate.exceptions): a refused or failed call to the chat service, with
 * the service's code and the message the screens show.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
