// Stand-in for the ad SDK's request cache control: whether a request must skip cached responses.
package com.bytedance.sdk.component.http.client;

public class CacheControl {
    public boolean noCache;

    public static class Builder {
        private boolean noCache;

        public Builder noCache() {
            noCache = true;
            return this;
        }

        public CacheControl build() {
            CacheControl cacheControl = new CacheControl();
            cacheControl.noCache = noCache;
            return cacheControl;
        }
    }
}
