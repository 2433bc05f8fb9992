/*
 * Chat SDK stand-in (com.hyphenate.chat): the body of a text message; toString is txt:"<text>".
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        super("txt");
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    String content() {
        return message;
    }
}
