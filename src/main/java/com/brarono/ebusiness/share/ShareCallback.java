/*
 * Outcome of a share; platform is null when the reported SHARE_MEDIA has no Platform mapping.
 */
package com.brarono.ebusiness.share;

public interface ShareCallback {
    void onSuccess(Platform platform);
    void onError(Platform platform, Throwable throwable);
    void onCancel(Platform platform);
}
