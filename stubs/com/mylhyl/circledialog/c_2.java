/*
 * Stand-in for the CircleDialog library under its obfuscated names: c_2 is CircleDialog and c_2.a_2 its
 * Builder (a(ConfigDialog), a(title), c(titleColor), a(items, listener), a(ConfigTitle), a(ConfigItems),
 * b(negative, listener), b(ConfigButton), b() = show). The dialog is the one CircleDialog.Builder makes.
 */
package com.mylhyl.circledialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.mylhyl.circledialog.a.b_2;
import com.mylhyl.circledialog.a.d_2;
import com.mylhyl.circledialog.a.g;

public class c_2 {

    public static class a_2 extends CircleDialog.Builder {

        public a_2(FragmentActivity activity) {
            super(activity);
        }

        public a_2 a(b_2 config) {
            config.a(dialogParams);
            return this;
        }

        public a_2 a(String title) {
            setTitle(title);
            return this;
        }

        public a_2 c(int titleColor) {
            titleParams.d = titleColor;
            return this;
        }

        public a_2 a(String[] items, AdapterView.OnItemClickListener listener) {
            setItems(items, listener);
            return this;
        }

        public a_2 a(g config) {
            config.a(titleParams);
            return this;
        }

        public a_2 a(d_2 config) {
            config.a(itemsParams);
            return this;
        }

        public a_2 b(String text, View.OnClickListener listener) {
            setNegative(text, listener);
            return this;
        }

        public a_2 b(com.mylhyl.circledialog.a.a_2 config) {
            config.a(negativeParams);
            return this;
        }

        public void b() {
            show();
        }
    }
}
