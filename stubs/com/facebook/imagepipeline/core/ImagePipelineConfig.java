/*
 * Stand-in for Fresco's ImagePipelineConfig: keeps the values it is built with.
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import okhttp3.OkHttpClient;

/**
 * build copies the builder's context, client and three options into public final fields; options
 * never set stay false or null, and each build call makes a new config from the builder's current
 * values.
 */
public class ImagePipelineConfig {

    public final Context context;
    public final OkHttpClient client;
    public final boolean downsampleEnabled;
    public final Supplier<MemoryCacheParams> memoryCacheParams;
    public final DiskCacheConfig mainDiskCache;

    private ImagePipelineConfig(Builder builder) {
        context = builder.context;
        client = builder.client;
        downsampleEnabled = builder.downsampleEnabled;
        memoryCacheParams = builder.memoryCacheParams;
        mainDiskCache = builder.mainDiskCache;
    }

    public static class Builder {
        private final Context context;
        private final OkHttpClient client;
        private boolean downsampleEnabled;
        private Supplier<MemoryCacheParams> memoryCacheParams;
        private DiskCacheConfig mainDiskCache;

        public Builder(Context context, OkHttpClient client) {
            this.context = context;
            this.client = client;
        }

        public Builder setDownsampleEnabled(boolean enabled) {
            downsampleEnabled = enabled;
            return this;
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            memoryCacheParams = supplier;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            mainDiskCache = config;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
