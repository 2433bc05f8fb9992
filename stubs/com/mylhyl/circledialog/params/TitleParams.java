/*
 * Stand-in for CircleDialog's title parameters, obfuscated field names: c = text size (px), d = text colour.
 */
package com.mylhyl.circledialog.params;

public class TitleParams {
    public int c;
    public int d;
}
