package com.brarono.ebusiness.Friends.model;

/**
 * EventBus event: the unread count of a conversation (id = the group id) changed, posted when a
 * message arrives and when the chat screen marks the conversation read.
 */
public class UnreadMessage {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
