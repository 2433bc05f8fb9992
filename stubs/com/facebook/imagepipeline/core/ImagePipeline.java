/*
 * Stand-in for Fresco's ImagePipeline: holds the configuration Fresco.initialize was given; clearing the
 * memory caches clears Glide's, which does the loading here.
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImagePipeline {

    private final Context context;
    private final ImagePipelineConfig config;

    public ImagePipeline(Context context, ImagePipelineConfig config) {
        this.context = context;
        this.config = config;
    }

    public void clearMemoryCaches() {
        Glide.get(context).clearMemory();
    }
}
