/*
 * Stand-in for the update service's answer (com.teyou.commonlib, a private library); the app reads none of it.
 */
package com.teyou.commonlib.Update;

public class ObjModeBean {
}
