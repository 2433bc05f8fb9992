package com.brarono.ebusiness.util.bean;

/**
 * A broadcast line of the help-the-poor page.
 */
public class BroadCastInfo {
}
