/*
 * Process-wide singleton that joins a MaterialStore of slot info, keyed by code id, with lookups
 * into the type 7 and 8 ad caches. getValidAd decides whether a cached model can be used.
 * getCachedInfo calls getValidAd, throttles reads with lastReadTime and a per-code interval from
 * settings, drops expired entries and returns the model as JSON. clearCache empties both ad caches
 * and deletes matching files from the internal or external cache directory.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.preload.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AdTypeUtils;
import com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class CacheManager {


    /**
     * Volatile together with the double check in getInstance means the instance is created at most
     * once and that other threads see a fully constructed object.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile CacheManager instance;

    /**
     * Time of the last successful JSON read, starting at 0, so the first getCachedInfo call is
     * never throttled.
     */
    public long lastReadTime;
    public final Context context;

    public final MaterialStore store;

    public CacheManager(Context context) {
        this.context = context == null ? SdkContext.getContext() : context.getApplicationContext();
        store = new MaterialStore();
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(SdkContext.getContext());
                }
            }
        }
        return instance;
    }

    public AdSlotInfo getMaterial(String codeId) {
        return store.load(codeId);
    }

    public void saveMaterial(AdSlotInfo ad, String codeId) {
        store.save(codeId, ad);
    }

    /**
     * Returns null when a JSONException is thrown while filling the fields, and callers treat null
     * as nothing to return.
     */
    private JSONObject toJson(AdModel ad) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), ad.getAdId());
            json.put(StringHelper.getString(""), ad.getCreateTime());
            json.put(StringHelper.getString(""), ad.getExpireTime());
            json.put(StringHelper.getString(""), ad.getExtra());
            json.put(StringHelper.getString(""), ad.getLogExtra());
            json.put(StringHelper.getString(""), ad.getCacheTime());
            json.put(StringHelper.getString(""), ad.getCacheDuration());
            json.put(StringHelper.getString(""), ad.getPriceInfo());
            return json;
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return null;
    }


    /**
     * 获取有效的广告，兼容非缓存类型获取对应广告进行校验
     */
    public AdModel getValidAd(boolean isLandscape, String codeId) {
        // Locking on the instance serialises validity checks across threads.
        synchronized (this) {
            AdModel cache = AdCacheManager.forType(isLandscape ? 7 : 8).load(codeId, false, 0L);
            if (cache == null) {
                return null;
            }
            // A non-video ad is usable without video info, unless the code id ends with a
            // particular suffix.
            if (AdTypeUtils.isNonVideoAd(cache)) {
                if (!TextUtils.isEmpty(codeId) && codeId.endsWith(StringHelper.getString(""))) {
                    return null;
                }
                return cache;
            }
            // An ad that can show live is usable without video info.
            if (LiveMetricsHelper.canShowLive(cache)) {
                return cache;
            }
            // Other ads are usable only when video info can be obtained or created.
            VideoInfo videoInfo = VideoPlayInfo.getOrCreateVideoInfo(cache);
            if (videoInfo == null) {
                return null;
            }
            return cache;
        }
    }


    public String getCachedInfo(boolean isDramaType, String codeId) {
        // A positive interval throttles reads; for example, an interval of 3000 with the last read
        // 1000 ms ago returns the default string at once, while an interval of 0 or less never
        // throttles.
        long i = SdkContext.getSettings().getCacheReadInterval(codeId);
        if (i > 0 && System.currentTimeMillis() - lastReadTime < i) {
            return StringHelper.getString("");
        }
        int cacheType = isDramaType ? 7 : 8;
        AdModel ad = getValidAd(isDramaType, codeId);
        if (ad != null) {
            long expiredTime = ad.getCacheDuration();
            // An expired model is removed from the cache of the matching type before returning, so
            // the next lookup will not return it.
            if (ad.getCacheTime() + expiredTime < System.currentTimeMillis()) {
                AdCacheManager.forType(cacheType).remove(codeId);
                return StringHelper.getString("");
            }

            JSONObject json = toJson(ad);
            if (json != null) {
                // lastReadTime is updated only when JSON is actually produced, so failed or empty
                // lookups do not start the throttle window.
                lastReadTime = System.currentTimeMillis();
                return json.toString();
            }
        }
        return StringHelper.getString("");
    }


    public void clearCache() {
        //清除激励广告数据
        AdCacheManager.forType(7).clear();
        AdCacheManager.forType(8).clear();
        //清除缓存目录中匹配的文件
        File file = null;
        // && binds tighter than ||, so the internal directory is used when the ROM name differs
        // and external storage is removable, or when there is no external cache directory.
        if (!StringHelper.getString("").equals(DeviceInfo.getRomName()) && Environment.isExternalStorageRemovable()
                || PluginDirs.getExternalCacheDir(context) == null) {
            file = PluginDirs.getInternalCacheDir(context);
        } else {
            file = PluginDirs.getExternalCacheDir(context);
        }
        if (file != null && file.exists() && file.isDirectory()) {
            File[] fileArr = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if (file != null) {
                        String fileName = file.getName();
                        // Only files whose names contain the given marker are deleted, and other
                        // files in the cache directory are kept.
                        return fileName.contains(StringHelper.getString(""));
                    }
                    return false;
                }
            });
            if (fileArr != null && fileArr.length > 0) {
                for (File f : fileArr) {
                    try {
                        FileUtils.delete(f);
                    } catch (Throwable e) {
                    }
                }
            }
        }
    }

    /**
     * Empty code ids are not stored, and store.save also ignores a null ad.
     */
    public void cacheMaterial(AdSlotInfo ad, String codeId) {
        if (!TextUtils.isEmpty(codeId)) {
            saveMaterial(ad, codeId);
        }
    }

}
