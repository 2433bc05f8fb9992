/*
 * One cell of the share panel: a handler, the content it will send, and the icon and title
 * resources chosen from the content's platform.
 */
package com.brarono.ebusiness.share;

import com.brarono.ebusiness.R;

import java.util.ArrayList;
import java.util.List;

public class ShareItem {
    public int iconRes;
    public int titleRes;
    public ShareHandler handler;
    public ShareContent content;

    /**
     * Walks the handlers by index and takes the content at the same index, so contents must hold
     * at least as many entries as handlers and any extra contents are ignored. For example,
     * handlers [WeChat, Circle] with contents [WeChat page, Circle page] yield two items with
     * matching pairs.
     */
    public static List<ShareItem> buildItems(List<ShareHandler> handlers, List<ShareContent> contents) {
        List<ShareItem> items = new ArrayList<>();
        for (int i = 0; i < handlers.size(); i++) {
            ShareItem item = new ShareItem();
            item.handler = handlers.get(i);

            ShareContent content = contents.get(i);
            item.content = content;

            item.iconRes = getIconRes(content.platform);
            item.titleRes = getTitleRes(content.platform);
            items.add(item);
        }

        return items;
    }


    /**
     * This lookup and getTitleRes both return 0 for a null platform.
     */
    private static int getIconRes(Platform platform) {
        int ret = 0;
        if (platform == Platform.QQ) {
            ret = R.mipmap.img_share_qq;
        } else if (platform == Platform.WEIXIN) {
            ret = R.mipmap.img_share_wx;
        } else if (platform == Platform.CIRCLE) {

            ret = R.mipmap.img_share_circle;
        } else if (platform == Platform.WEIBO) {
            ret = R.mipmap.img_share_wb;
        }
        return ret;
    }

    private static int getTitleRes(Platform platform) {
        int ret = 0;
        if (platform == Platform.QQ) {
            ret = R.string.share_qq;
        } else if (platform == Platform.WEIXIN) {
            ret = R.string.share_weixin;
        } else if (platform == Platform.CIRCLE) {
            ret = R.string.share_circle;
        } else if (platform == Platform.WEIBO) {
            ret = R.string.share_weibo;
        }
        return ret;
    }
}
