/*
 * Stores one chat message as a LitePal row: receiver and sender names, chat and message type
 * codes, the text, and the ChatContact it belongs to, which pairs with ChatContact's message list.
 */
package com.brarono.ebusiness.been;

import org.litepal.crud.DataSupport;

public class Message extends DataSupport {
    ChatContact chatContact;
    String ReceivedName;
    String SendName;
    int ChatType;
    int MessageType;
    String text;

    public ChatContact getChatContact() {
        return chatContact;
    }

    public void setChatContact(ChatContact chatContact) {
        this.chatContact = chatContact;
    }

    public String getReceivedName() {
        return ReceivedName;
    }

    /**
     * The parameter differs from the capitalised field only in case, so this plain assignment
     * reaches the field without using this.
     */
    public void setReceivedName(String receivedName) {
        ReceivedName = receivedName;
    }

    public String getSendName() {
        return SendName;
    }

    public void setSendName(String sendName) {
        SendName = sendName;
    }

    public int getChatType() {
        return ChatType;
    }

    public void setChatType(int chatType) {
        ChatType = chatType;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
