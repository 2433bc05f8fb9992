/*
 * Base model for one share: the target platform, text fields and an image source, plus conversions
 * into UMImage and UMWeb media objects. Subclasses set platform and define isValid for each
 * content type. Handlers call isValid first and only then toUMImage or toUMWeb, which rely on the
 * fields it checked. ShareImageSource holds the alternative image inputs and sets them through
 * chainable setters.
 */
package com.brarono.ebusiness.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public abstract class ShareContent {
    public Context context;
    public Platform platform;
    public CharSequence url;
    public CharSequence title;
    public CharSequence text;
    public ShareImageSource image;

    /**
     * Picks the first source that is set, in the order resId, url, filePath, bitmap, bytes. An
     * image with resId 5 and a url therefore uses the resource. Returns null when no source is
     * set, and image itself must be non-null.
     */
    public UMImage toUMImage() {
        UMImage uiImage = null;
        if (image.resId != 0) {
            uiImage = new UMImage(context, image.resId);
        } else if (!TextUtils.isEmpty(image.url)) {
            uiImage = new UMImage(context, image.url.toString());
        } else if (!TextUtils.isEmpty(image.filePath)) {
            uiImage = new UMImage(context, image.filePath.toString());
        } else if (image.bitmap != null) {
            uiImage = new UMImage(context, image.bitmap);
        } else if (image.bytes != null) {
            uiImage = new UMImage(context, image.bytes);
        }
        return uiImage;
    }

    /**
     * The web page at url, with the title, the text as its description and toUMImage as its
     * thumbnail.
     */
    public UMWeb toUMWeb() {
        // url and text must be non-null here, while title may be null. WEBPAGE isValid guarantees
        // the first two before any handler reaches this call.
        UMWeb web = new UMWeb(url.toString());
        web.setTitle(title == null ? null : title.toString());
        web.setDescription(text.toString());
        web.setThumb(toUMImage());
        return web;
    }

    abstract public boolean isValid();

    public boolean hasImage() {
        return image.resId != 0 || !TextUtils.isEmpty(image.url) || !TextUtils.isEmpty(image.filePath) ||
                image.bitmap != null || image.bytes != null;
    }

    public static class ShareImageSource{
        public int resId;
        public CharSequence url;
        public CharSequence filePath;
        public Bitmap bitmap;
        public byte[] bytes;

        public ShareImageSource setUrl(CharSequence url) {
            this.url = url;
            return this;
        }

        public ShareImageSource setFilePath(CharSequence filePath) {
            this.filePath = filePath;
            return this;
        }

        public ShareImageSource setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public ShareImageSource setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ShareImageSource setBytes(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }
    }
}
