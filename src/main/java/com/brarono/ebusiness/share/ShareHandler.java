/*
 * Base class for a platform share handler: share sends the content, and one UMShareListener turns
 * each result into a toast and a call on the optional ShareCallback. The listener reads context
 * and callback only when a result arrives. The values a subclass constructor assigns are therefore
 * the ones used, even though this field is initialised before that constructor body runs.
 */
package com.brarono.ebusiness.share;

import android.content.Context;
import android.widget.Toast;

import com.brarono.ebusiness.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareHandler {
    public Context context;
    public ShareCallback callback;

    abstract public void share(ShareContent content);

    public UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {

            Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onSuccess(toPlatform(shareMedia));
            }
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onError(toPlatform(shareMedia), throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(context, R.string.share_cancel, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onCancel(toPlatform(shareMedia));
            }
        }

        // Inverse of ShareConfig.toShareMedia. Any other SHARE_MEDIA gives null, which then
        // reaches the callback as the platform.
        private Platform toPlatform(SHARE_MEDIA shareMedia) {
            Platform ret = null;
            if (shareMedia == SHARE_MEDIA.QQ) {
                ret = Platform.QQ;
            } else if (shareMedia == SHARE_MEDIA.WEIXIN) {

                ret = Platform.WEIXIN;
            } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {

                ret = Platform.CIRCLE;
            } else if (shareMedia == SHARE_MEDIA.SINA) {

                ret = Platform.WEIBO;
            }
            return ret;
        }
    };

}
