// Stand-in for the ad SDK's hc_2: hands out the event log's uploader.
package com.bytedance.sdk.component.gb.hc;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.eventlog.base.net.Dispatcher;
import com.bytedance.sdk.component.gb.hc.upload.EventUploader;

public class hc_2 {
    private static volatile Dispatcher<CacheItem> uploader;

    public static Dispatcher<CacheItem> an() {
        if (uploader == null) {
            synchronized (hc_2.class) {
                if (uploader == null) {
                    uploader = new EventUploader();
                }
            }
        }
        return uploader;
    }
}
