/*
 * Chooses which landing-page activity to open for an ad and starts it. handle calls
 * getActivityClass and then launchPage. getActivityClass picks a native or web page from the
 * target's type, the ad's video state and the download state. For eligible video ads it may switch
 * to the scroll variant via pickScrollClass, using a playback record taken from the target.
 * launchPage reports a stats event and then tries three routes in order: opening the target URL
 * for landing type 2, a LaunchHandler when a video controller is set, or an explicit intent. The
 * extras map is shared state filled along the way and copied into the intent.
 */
package com.bytedance.sdk.openadsdk.core.tt.page.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.UrlUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord;
import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord.StateSource;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressStateHolder;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.core.launch.LaunchHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;
import com.bytedance.sdk.openadsdk.web.base.page.WebPageTarget;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 承载页跳转
 */
public class PageLauncher implements ActionHandler {
    public Context context;
    public AdModel material;
    /**
     * Inspected by type: a WebPageTarget forces a plain page, while StateSource and
     * ExpressStateHolder targets supply playback records.
     */
    public Object target;
    /**
     * getActivityClass reads this flag and resets it, so setOneShot(true) affects only the next
     * decision.
     */
    public boolean oneShot = false;
    public boolean enabled = false;
    public String adTag;
    public String logExtra;
    public int renderType;
    public VideoController videoController;
    /**
     * Written by fetchProcessInfo, pickScrollClass and fillExtras. launchPage copies its non-null
     * values into the intent as strings.
     */
    public Map<String, Object> extras;
    public boolean fallbackEnabled;

    public PageLauncher(AdModel material, Context context, String logExtra, int renderType) {
        this.material = material;
        this.context = context;
        this.logExtra = logExtra;
        this.renderType = renderType;
    }

    /**
     * Returns null for ads without video or when there is no target. A StateSource record is
     * stored in extras when present. If the target is also an ExpressStateHolder, its express
     * record is stored and returned instead, even when that record is null. extras must already be
     * set when a record is found, because this method writes to it without creating it.
     */
    private AdStateRecord fetchProcessInfo() {
        if (!AdModel.hasVideo(material)) {
            return null;
        }
        if (target == null) {
            return null;
        }
        AdStateRecord record = null;
        if (target instanceof StateSource) {
            record = ((StateSource) target).getRecord();
        }
        if (record != null) {
            extras.put(StringHelper.getString(""), record.toJson().toString());
        }
        if (target instanceof ExpressStateHolder) {
            AdStateRecord expressRecord = ((ExpressStateHolder) target).getExpressRecord();
            if (expressRecord != null) {
                extras.put(StringHelper.getString(""), expressRecord.toJson().toString());
            }
            return expressRecord;
        }
        return record;
    }

    /**
     * Returns the scroll activity only for TTVideoWebPageActivity, and only when there is a record
     * or fallbackEnabled is set. Progress is expireTime / duration * 100 in float arithmetic, so a
     * zero duration does not throw. For example, expireTime 3000 and duration 10000 give 30; with
     * scrollThreshold 20 and canWriteForAd true, 30 > 20 selects the scroll page. A threshold of 0
     * selects it unconditionally, and a negative threshold never does. With no record, the
     * fallback uses 100 and stores a synthetic record in extras. Any exception falls back to cls.
     */
    private Class pickScrollClass(Class cls) {
        AdStateRecord record = fetchProcessInfo();
        if (record != null) {
            extras.put(StringHelper.getString(""), record.clicked);
        }
        if (!TTVideoWebPageActivity.class.equals(cls)) {
            return cls;
        }
        if (record == null) {
            if (!fallbackEnabled) {
                return cls;
            }
        }
        try {
            int percent;
            if (record != null) {
                percent = (int) (((float) record.expireTime) / record.duration * 100f);
            } else {
                percent = 100;
                AdStateRecord newRecord = new AdStateRecord();
                newRecord.expireTime = 100;
                newRecord.shown = true;
                newRecord.clicked = AppEnvUtils.canWriteForAd(material);
                extras.put(StringHelper.getString(""), newRecord.toJson().toString());
            }
            if (material.getScrollThreshold() == 0) {
                return TTVideoScrollWebPageActivity.class;
            } else if (material.getScrollThreshold() > 0 &&
                    percent > material.getScrollThreshold() &&
                    AppEnvUtils.canWriteForAd(material)) {
                return TTVideoScrollWebPageActivity.class;
            }
        } catch (Throwable tr) {
            // ignored
        }
        return cls;
    }

    /**
     * Does nothing unless enabled and material is non-null, so callers must not rely on these
     * entries otherwise. An empty adTag is replaced with the material's target URL, and that value
     * stays in the field. pkn is null when there is no app info; launchPage skips null values.
     */
    private void fillExtras() {
        if (!enabled) {
            return;
        }
        if (material == null) {
            return;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (TextUtils.isEmpty(adTag)) {
            adTag = material.getTargetUrl();
        }
        extras.put(StringHelper.getString(""), adTag);
        extras.put(StringHelper.getString(""), material.getTitle());
        extras.put(StringHelper.getString(""), material.getIconUrl());
        extras.put(StringHelper.getString(""), SdkConfig.sdkVersion);
        extras.put(StringHelper.getString(""), material.getAdId());
        extras.put(StringHelper.getString(""), material.getExtraInfo());
        String pkn = material.getAppInfo() == null ? null : material.getAppInfo().getPackageName();
        extras.put(StringHelper.getString(""), pkn);
        extras.put(StringHelper.getString(""), logExtra);
        extras.put(StringHelper.getString(""), renderType);
        extras.put(StringHelper.getString(""), true);
        AppEnvUtils.putAdInMap(extras, material);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Checked in order: a WebPageTarget always gets the native or web page. A video ad that is not
     * forced to the web page, whose target does not report isValid, and whose download is pending
     * gets the native page, the web page when isWebPageOnly is set, or pickScrollClass. Every
     * other case gets the native or web page. oneShot is cleared before the first return, so every
     * call consumes it.
     */
    public Class<?> getActivityClass() {
        boolean useWeb = oneShot;
        oneShot = false;
        if (target instanceof WebPageTarget) {
            if (UgenoTemplateLoader.useNativePage(material)) {
                return TTNativePageActivity.class;
            } else {
                return TTWebPageActivity.class;
            }
        }
        if (AdModel.hasVideo(material) && !useWeb && !isVideoCompleted(target) &&
                AppEnvUtils.isDownloadPending(material)) {
            if (UgenoTemplateLoader.useNativePage(material)) {
                return TTNativePageActivity.class;
            } else if (material != null && material.isWebPageOnly()) {
                return TTWebPageActivity.class;
            }
            return pickScrollClass(TTVideoWebPageActivity.class);
        } else {
            if (UgenoTemplateLoader.useNativePage(material)) {
                return TTNativePageActivity.class;
            } else {
                return TTWebPageActivity.class;
            }
        }
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Returns false for an invalid URL or a parse failure. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. The method returns true once the start is
     * requested, without waiting for its outcome.
     */
    private boolean openUri(String uri) {
        if (!UrlUtils.isValidUrl(uri)) {
            return false;
        }
        Intent intent = new Intent(StringHelper.getString(""));
        try {
            intent.setData(Uri.parse(uri));
        } catch (Exception e) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        com.bytedance.sdk.component.utils.ActivityUtils.startActivity(context, intent, null);
        return true;
    }

    /**
     * Returns the target's StateSource.isValid() result. It returns false for a null target, a
     * target of another type, or when that call throws.
     */
    public static boolean isVideoCompleted(Object target) {
        if (target == null) {
            return false;
        }
        if (!(target instanceof StateSource)) {
            return false;
        }
        try {
            return ((StateSource) target).isValid();
        } catch (Throwable t) {
            // ignored
        }
        return false;
    }

    public void setAdTag(String tag) {
        this.adTag = tag;
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    /**
     * material must be non-null. putOpt leaves out null values from attr. The stats report is sent
     * before any route is tried. Landing type 2 goes straight to openUri and skips both the
     * controller and the extras. A successful LaunchHandler ends the launch before any intent is
     * built.
     */
    public boolean launchPage(Class activityClass) {
        JSONObject attr = new JSONObject();
        try {
            attr.putOpt(StringHelper.getString(""), material.getExtraInfo());
            attr.putOpt(StringHelper.getString(""), material.getCreativeId());
            attr.putOpt(StringHelper.getString(""), material.getRequestId());
            attr.putOpt(StringHelper.getString(""), true);
            attr.putOpt(StringHelper.getString(""), true);
            attr.putOpt(StringHelper.getString(""), material.getLandingType());
        } catch (JSONException e) {
            //ignore
        }
        AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""),0, attr);
        if (material.getLandingType() == 2) {
            return openUri(material.getTargetUrl());
        }
        if (videoController != null) {
            Map<String, Object> params = new HashMap<>();
            if (new LaunchHandler(videoController).launch(params)) {
                return true;
            }
        }
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(StringHelper.getString(""), true);
        intent.putExtra(StringHelper.getString(""), material.getSource());
        fillExtras();
        // Covers the case where fillExtras returned early without creating a map.
        if (extras == null) {
            extras = new HashMap<>();
        }
        Set<Map.Entry<String, Object>> entries = extras.entrySet();
        for (Map.Entry<String, Object> entry: entries) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            // Every value is stringified, so numbers and booleans reach the activity as strings.
            intent.putExtra(entry.getKey(), entry.getValue().toString());
        }
        // Both callbacks are empty, so the method returns true whether or not the start succeeds.
        com.bytedance.sdk.component.utils.ActivityUtils.startActivity(context, intent, new ActivityUtils.StartCallback() {
            @Override
            public void onFailure(Throwable th) {
            }

            @Override
            public void onSuccess() {
            }
        });
        return true;
    }

    /**
     * Returns false only when there is no material. Otherwise it returns launchPage's result.
     */
    @Override
    public boolean handle(Map<String, Object> params) {
        if (material == null) {
            return false;
        }
        // 客户端自行决定打开的承载页
        Class<?> activityClass = getActivityClass();
        return launchPage(activityClass);
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setFallbackEnabled(boolean enabled) {
        this.fallbackEnabled = enabled;
    }
}
