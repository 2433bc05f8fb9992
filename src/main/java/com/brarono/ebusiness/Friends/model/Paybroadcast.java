/*
 * An empty class with no fields or methods.
 */
package com.brarono.ebusiness.Friends.model;

public class Paybroadcast {
}
