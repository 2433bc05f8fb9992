/*
 * Passes share content straight to the given ShareHandler; the caller chooses the handler, and the
 * one shared instance holds no state.
 */
package com.brarono.ebusiness.share;

/**
 * 交给对应平台的 ShareHandler 分享内容
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void share(ShareHandler handler, ShareContent content) {
        handler.share(content);
    }
}
