/*
 * Stand-in for CircleDialog's button parameters, obfuscated field names: b = text colour, c = text size (px);
 * text and listener are the button's.
 */
package com.mylhyl.circledialog.params;

import android.view.View;

public class ButtonParams {
    public int b;
    public int c;
    public String text;
    public View.OnClickListener listener;
}
