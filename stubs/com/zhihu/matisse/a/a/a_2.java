/*
 * Matisse stand-in (com.zhihu.matisse.a.a.a_2 = the library's Glide image engine): loads an
 * image's thumbnail into a picker cell with Glide.
 */
package com.zhihu.matisse.a.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a_2 {

    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
