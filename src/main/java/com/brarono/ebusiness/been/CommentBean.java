package com.brarono.ebusiness.been;

import java.io.Serializable;

/**
 * A goods comment; it travels inside the Serializable GoodsBean.
 */
public class CommentBean implements Serializable {
}
