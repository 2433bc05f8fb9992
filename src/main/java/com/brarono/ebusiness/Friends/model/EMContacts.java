/*
 * A contact or conversation row that is persisted through LitePal, since it extends DataSupport.
 * It holds who the contact is, a summary of the last message, and two per-contact flags. Every
 * field is a plain property with a getter and setter, and nothing here checks or changes any
 * value.
 */
package com.brarono.ebusiness.Friends.model;

import org.litepal.crud.DataSupport;

public class EMContacts extends DataSupport {
    private String username;
    private String contactId;
    private String headPic;
    private String last_Message;/*最后一条消息*/
    /**
     * The time is kept as a String, so any format or ordering depends on what callers store here.
     */
    private String last_time;
    private String last_userPic;
    private String last_username;
    /**
     * Both flags start false, so a newly made row is neither top nor notifa until a setter changes
     * it.
     */
    private boolean top = false;
    private boolean notifa = false;

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean getNotifa() {
        return notifa;
    }

    /**
     * The parameter is named top but it writes the notifa field; the top field is left unchanged.
     */
    public void setNotifa(boolean top) {
        this.notifa = top;
    }

    /**
     * Public no-argument constructor; every String field stays null until it is set.
     */
    public EMContacts() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLast_Message() {
        return last_Message;
    }

    public void setLast_Message(String last_Message) {
        this.last_Message = last_Message;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLast_username() {
        return last_username;
    }

    public void setLast_username(String last_username) {
        this.last_username = last_username;
    }

    public String getLast_userPic() {
        return last_userPic;
    }

    public void setLast_userPic(String last_userPic) {
        this.last_userPic = last_userPic;
    }
}
