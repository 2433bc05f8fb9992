/*
 * Mutable member record that LitePal stores as a table row through DataSupport. Setters let code
 * fill or update identity fields, chat credentials, the isUse marker and the login flag before
 * saving. Nothing here reads from or writes to storage by itself.
 */
package com.brarono.ebusiness.been;

import org.litepal.crud.DataSupport;

/**
 * The signed-in member, as the login answers it and as it is kept with LitePal. uid and pwd are the
 * chat account, password is the md5 of the login password. isUse is 1 for the record in use.
 */
public class SignInfo extends DataSupport {
    /**
     * uid and pwd are the chat account's credentials, kept apart from memberId and the login
     * password.
     */
    private String uid;
    private String pwd;
    private String memberId;
    private String mobile;
    /**
     * This holds the md5 text. setPassword stores whatever it is given and does no hashing itself.
     */
    private String password;
    private String nickName;
    private String realName;
    private String headPic;
    /**
     * The user type is kept as a string, and nothing here checks its values.
     */
    private String utype;
    /**
     * 1 marks the record in use, and only a setter exists here. Nothing in this class ensures that
     * just one stored row has the value 1.
     */
    private int isUse;
    /**
     * This is a boolean separate from isUse, read through isLogin rather than a get method.
     */
    private boolean login;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
