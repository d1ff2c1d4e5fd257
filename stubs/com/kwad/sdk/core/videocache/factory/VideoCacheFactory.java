// Stand-in for the ad SDK's video cache factory: one cache proxy for each kind asked for
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoProxy;

import java.util.HashMap;
import java.util.Map;

public final class VideoCacheFactory {
    private static final Map<String, VideoProxy> PROXIES = new HashMap<>();

    private VideoCacheFactory() {
    }

    public static synchronized VideoProxy createProxy(Context context, int type, int mode) {
        String key = type + ":" + mode;
        VideoProxy proxy = PROXIES.get(key);
        if (proxy == null) {
            proxy = new VideoProxy();
            PROXIES.put(key, proxy);
        }
        return proxy;
    }

    public static VideoProxy createDefaultProxy(Context context) {
        return createProxy(context, 0, 0);
    }
}
