/*
 * Describes a share to the WEIXIN platform as TEXT, IMG or WEBPAGE, and validates the fields each
 * type needs before WeChatShareHandler sends it. create builds a fully filled instance in one
 * call, as ShareDialog.Builder.addWebPage does.
 */
package com.brarono.ebusiness.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

//微信
public class WeChatShareContent extends ShareContent {
    private String tag = WeChatShareContent.class.getSimpleName();
    public ContentType type;

    public WeChatShareContent(Context context) {
        this.context = context;
        platform = Platform.WEIXIN;
    }

    /**
     * Returns false and logs when type is null. TEXT requires non-empty text, IMG requires any
     * image source, and WEBPAGE requires url, text and an image together; title is optional. A
     * null value counts as empty in each check.
     */
    @Override
    public boolean isValid() {
        boolean ret = false;
        if (type == null) {
            Log.w(tag, "微信分享配置错误----没有配置分享类型");
        } else if (type == ContentType.TEXT) {
            ret = !TextUtils.isEmpty(text);
        } else if (type == ContentType.IMG) {
            ret = hasImage();
        } else if (type == ContentType.WEBPAGE) {
            ret = !TextUtils.isEmpty(url) && hasImage() && !TextUtils.isEmpty(text);
        }
        return ret;
    }

    public static WeChatShareContent create(Context context, ContentType type, String title, String text, String url, ShareImageSource image) {
        WeChatShareContent content = new WeChatShareContent(context);
        content.type = type;
        content.title = title;
        content.text = text;
        content.url = url;
        content.image = image;
        return content;
    }

    public enum ContentType {
        TEXT,        //文本
        IMG,        //图片
        WEBPAGE,   //网页
    }

}
