// Stand-in for the ad SDK's u: the event-log configuration; it hands out no settings object and no uploader of its own (plain null).
package com.bytedance.sdk.component.gb.d;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;

import java.util.List;

public class u extends CacheRequest {
    public c c() {
        return null;
    }

    public Uploader tc() {
        return null;
    }

    public interface Uploader {
        void d(List<CacheItem> items, tc callback);
    }
}
