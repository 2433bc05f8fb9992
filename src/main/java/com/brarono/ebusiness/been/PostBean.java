package com.brarono.ebusiness.been;

/**
 * An entry of a goods' description or story list.
 */
public class PostBean {
}
