/*
 * Stand-in for Fresco's entry point: initialize keeps the configuration; the pictures themselves are loaded
 * by SimpleDraweeView through Glide, whose memory cache getImagePipeline().clearMemoryCaches() empties.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    private static ImagePipeline pipeline;

    public static void initialize(Context context, ImagePipelineConfig config) {
        pipeline = new ImagePipeline(context.getApplicationContext(), config);
    }

    public static ImagePipeline getImagePipeline() {
        return pipeline;
    }
}
