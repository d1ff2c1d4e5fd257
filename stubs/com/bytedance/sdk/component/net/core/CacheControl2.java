// Stand-in for the ad SDK's bundled HTTP engine cache rule: an OkHttp cache control.
package com.bytedance.sdk.component.net.core;

import okhttp3.CacheControl;

public class CacheControl2 {
    public final CacheControl cacheControl;

    CacheControl2(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    public static class CacheControlBuilder {
        private final CacheControl.Builder builder = new CacheControl.Builder();

        public CacheControlBuilder noCache() {
            builder.noCache();
            return this;
        }

        public CacheControl2 build() {
            return new CacheControl2(builder.build());
        }
    }
}
