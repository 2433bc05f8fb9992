package com.brarono.ebusiness.Friends.model;

/**
 * 会话的未读数变了（收到消息，或进出聊天时标为已读）；id 是会话（群）id
 */
public class UnreadMessage {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
