/*
 * Stand-in for CircleDialog's list-item parameters, obfuscated field names: e = text colour, f = text size (px).
 */
package com.mylhyl.circledialog.params;

public class ItemsParams {
    public int e;
    public int f;
}
