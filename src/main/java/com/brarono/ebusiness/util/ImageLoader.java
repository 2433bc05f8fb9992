/*
 * Shows the placeholder at once and then hands the image address to the drawee view, which swaps
 * in the loaded image.
 */
package com.brarono.ebusiness.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 图片显示：先显示占位图（0 表示没有），图片到达后替换；图片加载不了时占位图留着。
 * url 可以是网址、content:// 或 file:// 地址，或本地文件路径
 */
public class ImageLoader {

    public static void loadImageWithPlaceholder(SimpleDraweeView view, String url, int placeholderRes) {
        view.setImageResource(placeholderRes);
        view.setImageURI(TextUtils.isEmpty(url) ? null : url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url));
    }
}
