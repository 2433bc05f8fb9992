/*
 * Stand-in for SuperRecyclerView's view holder (obfuscated as a.c_2 in the app; the library is not served
 * by any registry). Finds views of a row once and offers chained setters under the names the app calls.
 */
package com.superrecycleview.superlibrary.a;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class c_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public c_2(View itemView) {
        super(itemView);
    }

    /** The view with this id in the row. */
    public View c(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /** Text of a TextView. */
    public c_2 a(int id, CharSequence text) {
        ((TextView) c(id)).setText(text);
        return this;
    }

    /** On an image view the string is a picture's URL (shown through SimpleDraweeView), else it is text. */
    public c_2 a(int id, String value) {
        View view = c(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageURI(value == null ? null : Uri.parse(value));
        } else {
            ((TextView) view).setText(value);
        }
        return this;
    }

    public c_2 a(int id, View.OnClickListener listener) {
        c(id).setOnClickListener(listener);
        return this;
    }

    public c_2 a(int id, ViewGroup.LayoutParams params) {
        c(id).setLayoutParams(params);
        return this;
    }

    /** Shown, or gone. */
    public c_2 b(int id, boolean visible) {
        c(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public c_2 b(int id, int textColor) {
        ((TextView) c(id)).setTextColor(textColor);
        return this;
    }

    public c_2 d(int id, int imageRes) {
        ((ImageView) c(id)).setImageResource(imageRes);
        return this;
    }

    public c_2 e(int id, int color) {
        c(id).setBackgroundColor(color);
        return this;
    }

    public c_2 f(int id, int backgroundRes) {
        c(id).setBackgroundResource(backgroundRes);
        return this;
    }
}
