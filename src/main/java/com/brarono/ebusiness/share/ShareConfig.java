/*
 * Holds the handlers and contents that a ShareDialog.Builder collects. ShareItem.buildItems pairs
 * the two lists by index when it builds the panel items.
 */
package com.brarono.ebusiness.share;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareConfig {
    public Context context;
    public List<ShareHandler> handlers;
    public List<ShareContent> contents;

    public ShareConfig(Context context) {
        this.context = context;
        handlers = new ArrayList<>();
        contents = new ArrayList<>();
    }

    /**
     * Maps each Platform to its SHARE_MEDIA, for example CIRCLE to WEIXIN_CIRCLE and WEIBO to
     * SINA; a null platform yields null.
     */
    public static SHARE_MEDIA toShareMedia(Platform platform) {
        SHARE_MEDIA ret = null;
        if (platform == Platform.QQ) {
            ret = SHARE_MEDIA.QQ;
        } else if (platform == Platform.WEIXIN) {
            ret = SHARE_MEDIA.WEIXIN;
        } else if  (platform == Platform.CIRCLE) {
            ret = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platform == Platform.WEIBO) {
            ret = SHARE_MEDIA.SINA;
        }
        return ret;
    }

}
