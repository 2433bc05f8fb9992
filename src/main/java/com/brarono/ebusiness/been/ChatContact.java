/*
 * Stores one chat contact as a LitePal row: identity and display fields, the last message text, an
 * unread counter, a contact type code and a time string. Message has a ChatContact field, and
 * together with the message list here it lets LitePal link many stored messages to one contact.
 */
package com.brarono.ebusiness.been;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChatContact extends DataSupport {
    /**
     * Starts as an empty list so callers can add to it without a null check, though the setter can
     * still replace it with null.
     */
    List<Message> message_list = new ArrayList<>();
    String userName;
    String IM_id;
    String headimg;
    String nickname;
    String lastMessage;
    /**
     * An int counter that stays 0 until it is set.
     */
    int unread_message;
    int contact_type;
    String time;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<Message> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<Message> message_list) {
        this.message_list = message_list;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIM_id() {
        return IM_id;
    }

    public void setIM_id(String IM_id) {
        this.IM_id = IM_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnread_message() {
        return unread_message;
    }

    public void setUnread_message(int unread_message) {
        this.unread_message = unread_message;
    }

    public int getContact_type() {
        return contact_type;
    }

    public void setContact_type(int contact_type) {
        this.contact_type = contact_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
