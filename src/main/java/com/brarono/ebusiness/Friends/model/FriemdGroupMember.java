/*
 * LitePal model for one cached chat-group member. Its private fields map to table columns, and it
 * has plain getters and setters with no checks. Rows are saved and queried through the DataSupport
 * methods it inherits.
 */
package com.brarono.ebusiness.Friends.model;

import org.litepal.crud.DataSupport;

/**
 * A member of a chat group, cached with LitePal; uid is the chat user name.
 */
public class FriemdGroupMember extends DataSupport {
    private String uid;
    private String memberId;
    private String nickName;
    private String headPic;
    /**
     * Kept as text, exactly as received; nothing here parses it.
     */
    private String groupsGmtCreate;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getGroupsGmtCreate() {
        return groupsGmtCreate;
    }

    public void setGroupsGmtCreate(String groupsGmtCreate) {
        this.groupsGmtCreate = groupsGmtCreate;
    }
}
