/*
 * Sends WeChatShareContent to the WEIXIN target with ShareAction. share rejects content of any
 * other class and content that fails isValid, then builds a text, image or web-page action from
 * the content type. The inherited ShareHandler listener turns the result into a toast and a call
 * on the callback.
 */
package com.brarono.ebusiness.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

//微信朋友
public class WeChatShareHandler extends ShareHandler {
    private String tag = WeChatShareHandler.class.getSimpleName();

    public WeChatShareHandler(Context context, ShareCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void share(ShareContent content) {
        // A mismatched class logs a warning, and invalid content returns without any log. Neither
        // case reaches the listener, so the callback hears nothing.
        if (!(content instanceof WeChatShareContent)) {
            Log.w(tag, "微信分享配置错误----类型不匹配");
        } else {
            WeChatShareContent weChatShareContent = (WeChatShareContent) content;
            if (weChatShareContent.isValid()) {
                shareContent(weChatShareContent);
            }
        }
    }

    /**
     * The casts require content.context to be an Activity. For TEXT and WEBPAGE, isValid has
     * already made text non-empty, so calling toString on it is safe from null.
     */
    private void shareContent(WeChatShareContent content) {
        if (content.type == WeChatShareContent.ContentType.TEXT) {
            new ShareAction((Activity) content.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(listener)
                    .withText(content.text.toString())
                    .share();
        } else if (content.type == WeChatShareContent.ContentType.IMG) {
            new ShareAction((Activity) content.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(listener)
                    .withMedia(content.toUMImage())
                    .share();
        }else if  (content.type == WeChatShareContent.ContentType.WEBPAGE)  {

            // WEBPAGE sends the page's url, with the title, the text and the image as its thumbnail.
            new ShareAction((Activity) content.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(listener)
                    .withText(content.text.toString())
                    .withMedia(content.toUMWeb())
                    .share();
        }
    }

}
