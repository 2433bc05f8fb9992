/*
 * Stand-in for Fresco's DiskCacheConfig: keeps the folder name and the size.
 */
package com.facebook.cache.disk;

import android.content.Context;

public class DiskCacheConfig {

    public final String baseDirectoryName;
    public final long maxCacheSize;

    private DiskCacheConfig(Builder builder) {
        baseDirectoryName = builder.baseDirectoryName;
        maxCacheSize = builder.maxCacheSize;
    }

    /**
     * The context is ignored, and values never set stay null and 0. Fresco's builder would fill in
     * a default folder and size.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String baseDirectoryName;
        private long maxCacheSize;

        public Builder setBaseDirectoryName(String name) {
            baseDirectoryName = name;
            return this;
        }

        public Builder setMaxCacheSize(long size) {
            maxCacheSize = size;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
