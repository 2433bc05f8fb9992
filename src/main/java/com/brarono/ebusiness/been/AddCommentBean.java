package com.brarono.ebusiness.been;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods' comment. pic_urls are the pictures shown on screen, urlTemps collects their upload
 * results, and urls carries those to the server; score is a number as text, e.g. "4.5".
 */
public class AddCommentBean {
    private String goods_id;
    private String goods_name;
    private String score;
    private String comment;
    private List<String> pic_urls;
    private List<String> urlTemps = new ArrayList<>();
    private String[] urls;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<String> getPic_urls() {
        return pic_urls;
    }

    public void setPic_urls(List<String> pic_urls) {
        this.pic_urls = pic_urls;
    }

    public List<String> getUrlTemps() {
        return urlTemps;
    }

    public String[] getUrls() {
        return urls;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }
}
