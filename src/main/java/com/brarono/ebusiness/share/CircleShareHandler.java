/*
 * Sends CircleShareContent to the WEIXIN_CIRCLE target through the ShareAction builder. share
 * accepts any ShareContent and filters it first by class and then by isValid. Only after that does
 * it pick the ShareAction shape for the content type. Results arrive at the listener inherited
 * from ShareHandler, which shows a toast and forwards them to the callback.
 */
package com.brarono.ebusiness.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

//朋友圈
public class CircleShareHandler extends ShareHandler {
    private String tag = CircleShareHandler.class.getSimpleName();

    public CircleShareHandler(Context context, ShareCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Content of any other class only logs a warning, and content that fails isValid is dropped
     * with no log. In both cases no listener or callback method is invoked.
     */
    @Override
    public void share(ShareContent content) {
        if (!(content instanceof CircleShareContent)) {
            Log.w(tag, "朋友圈分享配置错误----类型不匹配");
        } else {
            CircleShareContent circleShareContent = (CircleShareContent) content;
            if (circleShareContent.isValid()) {
                shareContent(circleShareContent);
            }
        }
    }

    /**
     * content.context must be an Activity for the casts below. isValid has already ensured that
     * text is non-empty for TEXT and WEBPAGE, so toString cannot meet null there.
     */
    private void shareContent(CircleShareContent content) {
        if (content.type == CircleShareContent.ContentType.TEXT) {
            new ShareAction((Activity) content.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(listener)
                    .withText(content.text.toString())
                    .share();
        } else if (content.type == CircleShareContent.ContentType.IMG) {
            new ShareAction((Activity) content.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(listener)
                    .withMedia(content.toUMImage())
                    .share();
        } else if  (content.type == CircleShareContent.ContentType.WEBPAGE)  {
            // WEBPAGE sends the page's url, with the title, the text and the image as its thumbnail.
            new ShareAction((Activity) content.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(listener)
                    .withText(content.text.toString())
                    .withMedia(content.toUMWeb())
                    .share();
        }
    }

}
