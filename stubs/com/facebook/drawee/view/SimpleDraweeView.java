/*
 * Stand-in for Fresco's SimpleDraweeView (the Fresco AARs' native image pipeline cannot run on a JVM): an
 * ImageView whose setImageURI hands the loading of any URI (http, file, content) on to Glide 3. What the view
 * shows (a placeholder set before) stays until the picture arrives, and stays if it cannot be loaded. Glide
 * keeps its request in a field here, so the view's own tag stays free for the app.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class SimpleDraweeView extends ImageView {

    private Request request;
    private final GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(this) {
        @Override
        public void setRequest(Request request) {
            SimpleDraweeView.this.request = request;
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    };

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            Glide.clear(target);
        } else {
            Glide.with(getContext().getApplicationContext()).load(uri).into(target);
        }
    }
}
