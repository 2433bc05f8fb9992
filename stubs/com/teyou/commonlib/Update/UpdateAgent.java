/*
 * Stand-in for the update service's agent (com.teyou.commonlib, a private library; the update service is
 * not rebuilt): update() answers "no update" (status 1) to the listener, on the main thread, as the answer
 * of a check would come back.
 */
package com.teyou.commonlib.Update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UpdateAgent {

    public static final int STATUS_NO_UPDATE = 1;

    private String packageName;
    private UpdateListener listener;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void update(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }
}
