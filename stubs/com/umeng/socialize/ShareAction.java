/*
 * Stand-in for Umeng's ShareAction (no platform app is called). share() sends to the platform set with
 * setPlatform: it logs what is shared (tag "ShareAction") and reports onStart, then onResult, to the
 * callback. open() shows the share board, a dialog "分享到" listing the platforms of setDisplayList; choosing
 * one shares to it; the board's cancel button closes it without a share. A test chooses the platform by
 * clicking that item of the dialog (e.g. ShadowAlertDialog.getLatestAlertDialog(), then clickOnItem(index)
 * in the order of setDisplayList).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;
    private String text;
    private UMImage image;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Log.i("ShareAction", platform + ": " + text + (web == null ? "" : " | " + web.title + " | " + web.description
                + " | " + web.url) + (image == null ? "" : " | " + image.source));
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        AlertDialog.Builder board = new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                });
        if (config.cancelButtonVisible) {
            board.setNegativeButton("取消", null);
        }
        AlertDialog dialog = board.show();
        if (config.position == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
