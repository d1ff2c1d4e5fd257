/*
 * Builds CacheStats handles for ad cache locations, each from a StringHelper prefix joined with
 * the configured cache root from MsdkCore, plus the application context held by AdManager. The
 * paths are rebuilt on every call, so each call reads the current config. The per-format getters
 * share one expression. getCacheDirForType adds a type-specific segment, and getRootCacheDir
 * leaves out the cache root. Every getter except getRootCacheDir dereferences MsdkCore.getConfig()
 * without a null check, so that config must exist before they are called.
 */
package com.bytedance.msdk.storage;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.msdk.waterfall.CacheStats;

import app.download.core.StringHelper;

public class CacheDirs {

    public static CacheStats getBannerCacheDir() {
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }

    /**
     * Unlike the other getters, this one leaves out the configured cache root, so it never reads
     * MsdkCore's config.
     */
    public static CacheStats getRootCacheDir() {
        return CacheStats.of(StringHelper.getString(""), AdManager.getContext());
    }

    public static CacheStats getSplashCacheDir() {
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }

    public static CacheStats getRewardCacheDir() {
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }

    /**
     * The platform key for the type comes last, after a second StringHelper segment, so each ad
     * type gets its own path beneath the cache root.
     */
    public static CacheStats getCacheDirForType(int type) {
        String typeName = AdTypeNames.getPlatformKey(type);
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot() + StringHelper.getString("") + typeName, AdManager.getContext());
    }

    public static CacheStats getFeedCacheDir() {
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }

    public static CacheStats getVideoCacheDir() {
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }

    public static CacheStats getDefaultStore() {
        return CacheStats.of(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }

    /**
     * Uses the constructor of the stats-package CacheStats, while every other getter uses the
     * waterfall CacheStats.of factory.
     */
    public static com.bytedance.msdk.stats.CacheStats getLaunchStore() {
        return new com.bytedance.msdk.stats.CacheStats(StringHelper.getString("") + MsdkCore.getConfig().getCacheRoot(), AdManager.getContext());
    }
}
