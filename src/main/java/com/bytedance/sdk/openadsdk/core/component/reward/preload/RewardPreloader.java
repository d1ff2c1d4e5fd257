/*
 * Abstract base that starts reward ad loads through an AdLoader whose cache type, 7 or 8, is fixed
 * once in the constructor from the subclass's isLandscape answer. preload starts a load flagged as
 * a preload and takes no callback. preloadWithListener adds an optional reward config and passes
 * the loader's success, error and timeout results to a PreloadCallback. preloadById runs on the
 * main thread executor and looks up stored material by code id. It removes an expired cached model
 * and preloads only when no model was cached. Each path builds its TrackingSession through
 * buildParams.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.RewardConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.cache.CacheManager;
import com.bytedance.sdk.openadsdk.core.live.util.LivePageChecker;
import com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.material.load.AdLoader;
import com.bytedance.sdk.openadsdk.core.material.load.LoadListener;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import app.download.core.StringHelper;

public abstract class RewardPreloader {

    public Context context;

    public AdLoader cache;

    public RewardPreloader(Context context) {
        // The application context is kept instead of the caller's context, and SdkContext's
        // context is the fallback when null is passed.
        this.context = context == null ? SdkContext.getContext() : context.getApplicationContext();
        // isLandscape is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialised and must not depend on them.
        this.cache = new AdLoader(isLandscape() ? 7 : 8);
    }

    public abstract boolean isLandscape();

    public void preload(AdSlotInfo ad) {
        if (cache != null) {
            // The session is marked as a preload with no reward config and no callback, so its
            // update time stays at the TrackingSession default.
            TrackingSession session = buildParams(ad, null, true, null);
            cache.load(ad, session);
        }
    }

    /**
     * 预加载广告，支持回调通知结果
     *
     * @param ad       广告模型
     * @param callback 预加载结果回调
     */
    public void preloadWithCallback(AdSlotInfo ad, PreloadCallback callback) {
        if (ad != null) {
            ad.getSlotId();
        }

        preloadWithListener(ad, callback, null);
    }

    /**
     * 预加载广告，支持回调通知结果
     *
     * @param ad           广告模型
     * @param callback     预加载结果回调
     * @param rewardConfig 奖励配置，可为空
     */
    public void preloadWithListener(AdSlotInfo ad, final PreloadCallback callback, RewardConfig rewardConfig) {
        // 无有效奖励配置且命中直播页配置时，以 -1 模式加载
        boolean disable = !(rewardConfig != null && rewardConfig.isValid())
                && LivePageChecker.isDisabledByConfig(ad.getExtInfo());
        // buildParams reads ad.getSlotId() and the disable check reads ad.getExtInfo(), so ad must
        // be non-null here.
        TrackingSession session = buildParams(ad, rewardConfig, false, callback);

        if (cache != null) {
            // Mode -1 is used only when there is no valid reward config and the live page check
            // matches; for example, a null rewardConfig plus a matching ext info gives -1, and any
            // valid config gives 0.
            cache.load(ad, session, disable ? -1 : 0, new LoadListener() {
                @Override
                public void onSuccess(Object obj) {
                    if (callback != null) {
                        callback.onSuccess(obj);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }

                @Override
                public void onTimeout(Object obj) {
                    if (callback != null) {
                        callback.onTimeout(obj);
                    }
                }
            });
        }
    }

    public void preloadById(final String codeId) {
        // The lookup and the cache checks are posted to the main thread executor, so the preload
        // happens after this method returns.
        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                AdSlotInfo material = CacheManager.getInstance().getMaterial(codeId);
                if (material == null) {
                    return;
                }
                String render = material.getSlotId();
                // Stored material without a slot id is skipped, because the slot id is the key for
                // the ad cache lookup.
                if (TextUtils.isEmpty(render)) {
                    return;
                }
                boolean isLandscape = isLandscape();
                // Uses the same 7/8 mapping as the constructor, so the lookup hits the cache the
                // loader fills.
                int type = isLandscape ? 7 : 8;
                AdModel adModel = AdCacheManager.forType(type).load(material.getSlotId(), false, 0L);
                boolean validValidatorEnabled = SdkContext.getSettings().isExpireCheckEnabled(material.getSlotId());
                if (validValidatorEnabled && adModel != null) {
                    long timeout = adModel.getCacheDuration();
                    // Expired when cacheTime plus cacheDuration is earlier than now; for example,
                    // cacheTime 1000 with duration 500 at now 1600 gives 1500 < 1600, so the entry
                    // is removed.
                    if (adModel.getCacheTime() + timeout < System.currentTimeMillis()) {
                        AdCacheManager.forType(type).remove(material.getSlotId());
                    }
                }
                // adModel still holds a removed expired entry, so this run preloads only when the
                // cache lookup itself returned nothing.
                if (adModel == null) {
                    preload(material);
                }
            }
        });
    }

    /**
     * Builds the TrackingSession and copies its flags into an extras Bundle.
     */
    private TrackingSession buildParams(AdSlotInfo ad, RewardConfig rewardConfig, boolean isPreload, PreloadCallback callback) {

        TrackingSession params = new TrackingSession();

        if (isPreload) {
            // Status 2 marks sessions that come from preload.
            params.status = 2;
        }

        // Version 2 is set when settings mark the slot as express or the slot carries a positive
        // express width.
        if (SdkContext.getSettings().isExpressSlot(ad.getSlotId()) || ad.getExpressWidth() > 0) {
            params.version = 2;
        }

        boolean isMaterialPreload = rewardConfig != null && rewardConfig.isValid();
        // Type, retry count and an event count of 1 are copied only from a valid reward config;
        // otherwise they keep the TrackingSession defaults.
        if (isMaterialPreload) {
            params.type = rewardConfig.getType();
            params.retryCount = rewardConfig.getRetryCount();
            params.eventCount = 1;
        }
        if (callback != null) {
            params.updateTime = callback.getUpdateTime();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringHelper.getString(""), isMaterialPreload);
        bundle.putBoolean(StringHelper.getString(""), isPreload);
        // The bundle stores updateTime after it may have been set from the callback, so it matches
        // the session field.
        bundle.putLong(StringHelper.getString(""), params.updateTime);

        params.extras = bundle;
        return params;
    }
}
