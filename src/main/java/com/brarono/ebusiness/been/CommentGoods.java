package com.brarono.ebusiness.been;

/**
 * A goods of a finished order that can be commented on.
 */
public class CommentGoods {
    private String goods_id;
    private String goods_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }
}
