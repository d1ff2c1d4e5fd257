/*
 * Stores an ad model's JSON and a tag in the shared key-value store, and reports what happens to
 * an ad afterward. cacheAdInfo writes a timestamp, the serialized model and the tag. submitAdInfo
 * records a start time and registers a LifecycleTracker callback. Foreground, event and visibility
 * callbacks each post a report to a background executor. Unless simpleEvent is set, each report
 * also stores the ad again through saveAdInfo, and foreground or hidden transitions may open a
 * deep link.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DeepLinkRouter;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;

import org.json.JSONObject;

import java.util.HashMap;

import app.download.core.StringHelper;

/**
 * 缓存广告信息
 */
public class AdInfoCache {
    
    /**
     * getInstance creates this lazily under the class lock, and volatile makes the fully built
     * object visible to other threads; submitAdInfo is the only instance method.
     */
    public static volatile AdInfoCache instance;
    
    public static AdInfoCache getInstance() {
        if (instance == null) {
            synchronized (AdInfoCache.class) {
                if (instance == null) {
                    instance = new AdInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * 保存广告信息
     */
    public static void saveAdInfo(AdModel adModel, String tag) {
         cacheAdInfo(adModel, tag);
    }

    /**
     * 缓存广告信息及标签
     */
     public static void cacheAdInfo(AdModel adModel, String tag) {
        // A null model or an empty tag writes nothing at all.
        if (adModel == null || TextUtils.isEmpty(tag)) {
            return;
        }
        
        // 记录当前时间
        KeyValueStore editor = FeatureSwitches.getStore();
        // The timestamp is written before the model is converted, so if toJson returns null the
        // time is updated while the previously stored ad string and tag stay as they were.
        editor.putLong(StringHelper.getString(""), System.currentTimeMillis());
        // 保存广告信息
        JSONObject adInfoObject = adModel.toJson();
        if (adInfoObject == null) {
            return;
        }
        String adsStr = adInfoObject.toString();
        editor.putString(StringHelper.getString(""), adsStr);
        editor.putString(StringHelper.getString(""), tag);

    }

    public void submitAdInfo(final AdModel adModel, final String tag, final boolean simpleEvent) {
        if (adModel == null || TextUtils.isEmpty(tag)) {
            return;
        }
        // Despite its name, this holds the start time; each report subtracts it from the current
        // time, so a callback 1500 ms after registration reports 1500.
        final long duration = System.currentTimeMillis();
        final LifecycleTracker lifecycleTracker = new LifecycleTracker();
        lifecycleTracker.register(new LifecycleTracker.LifecycleCallback() {
            // Tracks the last visibility value received; openDeepLink reads it, so a link is only
            // attempted while the ad is not visible.
            private boolean visible = false;

            @Override
            public void onForeground() {
                postCallback(false, StringHelper.getString(""));
                if (!simpleEvent) {
                    openDeepLink(tag);
                }
                // Runs after the report is posted and after the deep link attempt, then logs the
                // elapsed time since registration.
                FeatureSwitches.getStore().putBoolean(StringHelper.getString(""), true);
                EventLogger.reportStringLongEvent(adModel, tag, StringHelper.getString(""), System.currentTimeMillis() - duration);
            }

            @Override
            public void onEvent(String type) {
                postCallback(false, type);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                this.visible = visible;
                postCallback(visible, StringHelper.getString(""));
                // A link is attempted only on a transition to not visible; becoming visible just
                // posts a report.
                if (!this.visible && !simpleEvent) {
                    openDeepLink(tag);
                }
                // Written false on every visibility change, whichever direction it goes.
                FeatureSwitches.getStore().putBoolean(StringHelper.getString(""), false);
            }

            private void postCallback(final boolean visible, final String type) {
                TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        // In simple mode only the visibility-based label is sent; the full path
                        // also gathers two settings flags, the event type and the elapsed time,
                        // and then re-saves the ad, which refreshes the stored timestamp.
                        if (simpleEvent) {
                            String result = visible ? StringHelper.getString("") : StringHelper.getString("");
                            EventLogger.sendSimpleEvent(adModel, tag, result);
                        } else {
                            String result = visible ? StringHelper.getString("") : StringHelper.getString("");
                            HashMap<String, Object> data = new HashMap<>();
                            boolean creativeSwitch = SdkSettings2.getFlags().isSwitchOn();
                            boolean creativeForce = SdkSettings2.getFlags().isForceOn(true);
                            data.put(StringHelper.getString(""), creativeForce);
                            data.put(StringHelper.getString(""), creativeSwitch);
                            data.put(StringHelper.getString(""), type);
                            data.put(StringHelper.getString(""), System.currentTimeMillis() - duration);
                            EventLogger.reportWithDeviceInfo(adModel, tag, result, data);
                            if (adModel != null) {
                                saveAdInfo(adModel, tag);
                            }
                        }
                    }
                }, 5);
            }

            private void openDeepLink(String tag) {
                if (adModel == null || visible) {
                    return;
                }

                boolean hide = adModel.isHidden();

                ExtraInfo extraInfo = adModel.getExtraInfo();
                if (extraInfo == null) {
                    return;
                }

                // An enabled ExtraInfo suppresses the deep link entirely.
                if (extraInfo.isEnabled()) {
                    return;
                }

                int deeplinkLimit = extraInfo.getStatus();

                // The link opens only for a non-hidden ad whose status is 1 or 2; for example,
                // status 3 or a hidden ad does nothing.
                if (!hide) {
                    if (deeplinkLimit == 1 || deeplinkLimit == 2) {
                        DeepLinkRouter.open(adModel, tag);
                    }
                }

            }
        });
    }
}
