// Stand-in for the ad SDK's event-cache worker: one background thread's handler and the delay before pending rows are written.
package com.bytedance.sdk.component.gb.hc.handler;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.cache.api.CacheRequest;

public class HandlerHolder {
    private static final long FLUSH_DELAY_MS = 1000;
    private static volatile HandlerHolder instance;

    private final Handler handler;

    private HandlerHolder() {
        HandlerThread thread = new HandlerThread("event-cache");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static HandlerHolder getInstance(CacheRequest request) {
        if (instance == null) {
            synchronized (HandlerHolder.class) {
                if (instance == null) {
                    instance = new HandlerHolder();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public long getTimeout() {
        return FLUSH_DELAY_MS;
    }
}
