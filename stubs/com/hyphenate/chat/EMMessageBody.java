/*
 * Chat SDK stand-in (com.hyphenate.chat): the body of a message. Its toString is kind:"content"
 * (e.g. txt:"hello"), the form the app's screens cut the shown text from.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {

    private final String kind;

    EMMessageBody(String kind) {
        this.kind = kind;
    }

    abstract String content();

    @Override
    public String toString() {
        return kind + ":\"" + content() + "\"";
    }
}
