// Stand-in for the ad SDK's event-log channel registry: no SDK registers a channel, so each channel's request carries no
// upload config.
package com.bytedance.sdk.component.eventlog.core;

import com.bytedance.sdk.component.cache.api.CacheRequest;

public class RequestFactory {
    private final CacheRequest cacheRequest = new CacheRequest();

    public static RequestFactory get(String channel) {
        return new RequestFactory();
    }

    public CacheRequest getCacheRequest() {
        return cacheRequest;
    }
}
