/*
 * Caches one TaskHandle per platform name in a concurrent map, held by a lazily built singleton.
 * getOrCreateLoader returns the cached handle or creates one, but only when some AdBidInfo exists
 * and is not disabled. That info comes from AdManager, or else from a one-shot AdLoadParams left
 * by getLoaderWithConfig. A name that fails these checks gets null and nothing is cached, so a
 * later call tries again.
 */
package com.bytedance.msdk.ads.report;

import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.base.impl.PrimaryTaskHandle;
import com.bytedance.msdk.config2.TaskHandle;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdBidInfo;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public class AdapterRegistry {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance published by
     * another thread.
     */
    public static volatile AdapterRegistry instance;

    //按平台名缓存加载器
    public final Map<String, TaskHandle> loaders = new ConcurrentHashMap<>();
    public AdLoadParams adapterConfig;

    public static AdapterRegistry getInstance() {
        if (instance == null) {
            synchronized (AdapterRegistry.class) {
                if (instance == null) {
                    instance = new AdapterRegistry();
                }
            }
        }
        return instance;
    }

    private TaskHandle createLoader(String adapter) {
        // Case-insensitive match; only this name gets a PrimaryTaskHandle, and every other name
        // gets an AdLoaderBase.
        if (StringHelper.getString("").equalsIgnoreCase(adapter)) {
            return new PrimaryTaskHandle();
        } else {
            return new AdLoaderBase();
        }
    }

    private void putLoader(String adapter, TaskHandle loader) {
        // Null names are dropped here and in findLoader, since ConcurrentHashMap rejects null
        // keys.
        if (adapter == null) {
            return;
        }
        loaders.put(adapter, loader);
    }

    private TaskHandle findLoader(String adapter) {
        if (adapter == null) {
            return null;
        }
        return loaders.get(adapter);
    }

    /**
     * A live view of the map's values, so loaders added later show up in it.
     */
    public Collection<TaskHandle> getAllLoaders() {
        return loaders.values();
    }

    /**
     * Synchronized so two threads asking for the same missing name don't each create and store a
     * separate loader.
     */
    public synchronized TaskHandle getOrCreateLoader(String adapter) {
        TaskHandle loader = findLoader(adapter);
        if (loader == null) {
            AdBidInfo adInfo = AdManager.getInstance().getBidInfo(adapter);
            if (adInfo == null && adapterConfig != null) {
                adInfo = new AdBidInfo(adapterConfig.getSlotId(), adapterConfig.getSlotName());
                // Cleared once used, so these params seed at most one creation; if AdManager
                // already had info, the params stay set for a later call.
                adapterConfig = null;
            }
            if (adInfo != null && !adInfo.isDisabled()) {
                loader = createLoader(adapter);
            }
            if (loader != null) {
                putLoader(adapter, loader);
            }
        }
        return loader;
    }

    public TaskHandle getLoaderWithConfig(String adapter, AdLoadParams config) {
        this.adapterConfig = config;
        return getOrCreateLoader(adapter);
    }

    public synchronized Map<String, TaskHandle> getLoaderMap() {
        return loaders;
    }
}
