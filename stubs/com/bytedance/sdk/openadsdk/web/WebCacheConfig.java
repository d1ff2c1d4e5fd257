// Stand-in for the ad SDK's web resource cache settings: no cache setting is fetched here, so the cache is off; its folder
// is under the app's cache folder.
package com.bytedance.sdk.openadsdk.web;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class WebCacheConfig {
    public static final AtomicInteger activeCount = new AtomicInteger();

    public static boolean isEnabled() {
        return false;
    }

    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "web_cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
