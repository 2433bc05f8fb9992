/*
 * A read-only comment record: author nickname and avatar, score, text, picture urls and dt. It has
 * only getters, so its values come from whatever fills the fields directly. It implements
 * Serializable so that it can be carried inside a GoodsBean.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;
import java.util.List;

/**
 * A goods comment; it travels inside the Serializable GoodsBean.
 */
public class CommentBean implements Serializable {
    private String nickName;
    private String headPic;
    private String score;
    private String comment;
    /**
     * The picture addresses are a plain list, and it may be null when a comment has no pictures.
     */
    private List<String> urls;
    private String dt;

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getDt() {
        return dt;
    }
}
