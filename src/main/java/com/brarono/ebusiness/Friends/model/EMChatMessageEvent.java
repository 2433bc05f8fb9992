package com.brarono.ebusiness.Friends.model;

/**
 * EventBus event: a chat message arrived or a conversation row changed; the chat screen and the
 * conversation list reload on it. The text only says what happened (for the log).
 */
public class EMChatMessageEvent {
    private String message;

    public EMChatMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
