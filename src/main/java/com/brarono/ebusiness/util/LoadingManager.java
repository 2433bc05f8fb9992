/*
 * Tracks one loading dialog for the whole app in a shared field and builds one- and two-button
 * alert dialogs. showLoading, setLoadingText and dismissLoading all act on that single field, so
 * at most one loading dialog is tracked at a time. Alert dialogs are shown and then not kept.
 */
package com.brarono.ebusiness.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 加载提示框与确认、提示对话框
 */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    /**
     * The loading dialog currently tracked, or null when none is.
     */
    private ProgressDialog loading;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    /**
     * 显示“加载中...”，已有的加载框先关掉
     */
    public void showLoading(Context context) {
        dismissLoading();
        // A dialog cannot be shown over a finishing activity's window; returning here leaves the
        // field null, so later text changes and dismissals do nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loading = new ProgressDialog(context);
        loading.setMessage("加载中...");
        loading.setCanceledOnTouchOutside(false);
        loading.show();
    }

    public void setLoadingText(String text) {
        if (loading != null) {
            loading.setMessage(text);
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            try {
                loading.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
        // Cleared even when the dialog was not showing, so a stale dialog is never reused.
        loading = null;
    }

    /**
     * 两个按钮的对话框；点哪个按钮都先关闭对话框，再调用该按钮的监听（可为 null）
     */
    public void showConfirmDialog(Context context, String title, String message, String firstText, String secondText,
                                  View.OnClickListener firstListener, View.OnClickListener secondListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        // The first button is the positive one and the second the negative one.
        addButton(dialog, AlertDialog.BUTTON_POSITIVE, firstText, firstListener);
        addButton(dialog, AlertDialog.BUTTON_NEGATIVE, secondText, secondListener);
        dialog.show();
    }

    /**
     * 一个按钮的提示对话框
     */
    public void showTipDialog(Context context, String title, String message, String buttonText,
                              View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        addButton(dialog, AlertDialog.BUTTON_POSITIVE, buttonText, listener);
        dialog.show();
    }

    private static void addButton(final AlertDialog dialog, final int which, String text,
                                  final View.OnClickListener listener) {
        dialog.setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (listener != null) {
                    // The listener receives the dialog's button view for that slot; AlertDialog
                    // closes itself on a button click.
                    listener.onClick(dialog.getButton(which));
                }
            }
        });
    }
}
