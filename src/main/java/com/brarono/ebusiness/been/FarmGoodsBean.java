package com.brarono.ebusiness.been;

/**
 * A goods of a farmer who cannot work.
 */
public class FarmGoodsBean {
}
