// Stand-in for the ad SDK's b: the upload callback; it has no handler or result listener of its own (plain null).
package com.bytedance.sdk.component.gb.hc.hc.b;

import android.os.Handler;

import com.bytedance.sdk.component.cache.api.CacheItem;

import java.util.List;

public class b {
    public Handler hc() {
        return null;
    }

    public ResultListener d() {
        return null;
    }

    public boolean c() {
        return false;
    }

    public void d(int code, String reason) {
    }

    public interface ResultListener {
        void d(int code, List<CacheItem> items, int type);
    }
}
