package com.brarono.ebusiness.util.bean;

/**
 * One page of the farmer list.
 */
public class ObjModeBean2 {
}
