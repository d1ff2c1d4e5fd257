/*
 * Builds and sends the full ad event for a click, at most once while loading stays true. handle
 * skips while loading or while the video controller is at stage 1. It normalises the render status
 * for three data types and builds the layout info once from the click info and screen density. It
 * then collects extra parameters from the incoming map, stored timestamps and frequency settings,
 * and reports everything through EventLogger with a direct or indirect click type. Setters and
 * markRenderDone or markClosed should run before handle for their values to be included.
 */
package com.bytedance.sdk.openadsdk.core.interaction.click.report;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.interaction.click.ClickFilterBase;
import com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback;
import com.bytedance.sdk.openadsdk.core.limit.DailyCounter;
import com.bytedance.sdk.openadsdk.core.settings2.AdLayoutInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig3;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class RequestTask extends ClickFilterBase
{
    public Map<String, Object> extraParams;
    public VideoController videoListener;
    public String sessionId;
    public AdLayoutInfo adModel;
    /**
     * -1 means no render status is pending; markRenderDone sets 1, and buildAdModel consumes it.
     */
    public int renderStatus;
    /**
     * -1 until markClosed sets 1; passed as the interaction type.
     */
    public int closeStatus;
    /**
     * Set to true after each report, so later handle calls do nothing until setLoading(false) is
     * called.
     */
    public boolean loading;
    public String dataType;
    public boolean enabled;
    
    public RequestTask() {
        this.renderStatus = -1;
        this.closeStatus = -1;
        this.loading = false;
    }
    
    public RequestTask(final AdModel ad, final Context context) {
        this.renderStatus = -1;
        this.closeStatus = -1;
        this.loading = false;
        this.ad = ad;
        this.context = context;
        this.extraParams = new HashMap<String, Object>();
    }
    
    private void reportDuration() {
        final KeyValueStore prefs = FeatureSwitches.getStore();
        final long long1 = prefs.getLong(StringHelper.getString(""), 0L);
        // A stored value of 0 means no start time was recorded, so any earlier entry under this
        // key is removed from the extra params.
        if (long1 == 0L) {
            if (this.extraParams != null) {
                this.extraParams.remove(StringHelper.getString(""));
            }
            return;
        }
        // Elapsed milliseconds since the stored time; for example, a time stored 2500 ms ago
        // yields 2500.
        final long n = System.currentTimeMillis() - long1;
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(StringHelper.getString(""), n);
        this.mergeParams(hashMap);
        prefs.getLong(StringHelper.getString(""), 0L);
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public AdLayoutInfo buildAdModel() {
        // The pending render status is used once and then reset
        int n = -1;
        // Example: after markRenderDone, the first build passes 1, and a second build passes -1.
        if (this.renderStatus != -1) {
            n = this.renderStatus;
            this.renderStatus = -1;
        }
        final float density = ViewUtils.getDensity(this.context);
        final int densityDpi = ViewUtils.getDensityDpi(this.context);
        final float scaledDensity = ViewUtils.getScaledDensity(this.context);
        final View downView = this.clickInfo.getDownView();
        final View upView = this.clickInfo.getUpView();
        // Layout mode is 1 when layout is enabled in SdkSettings2, and 2 otherwise.
        return new AdLayoutInfo.AdLayoutInfoBuilder().setDurationMs(this.clickInfo.getDuration()).setHeightScale(this.clickInfo.getHeightScale()).setRotationX(this.clickInfo.getRotationX()).setRotationY(this.clickInfo.getRotationY()).setPressWidth(this.clickInfo.getPressWidth()).setRatio(this.clickInfo.getRatio()).setTouchArea(ViewUtils.getViewSize(downView)).setSlideArea(ViewUtils.getViewSize(upView)).setDownArea(ViewUtils.getViewLocation(downView)).setUpArea(ViewUtils.getViewLocation(upView)).setClickType(this.clickInfo.getClickType()).setPressType(this.clickInfo.getPressType()).setSlideType(this.clickInfo.getSlideType()).setClickCount(this.clickInfo.getClickCount()).setLayoutMode(SdkSettings2.getInstance().isLayoutEnabled() ? 1 : 2).setSourceUrl(this.sessionId).setRatio(density).setClickCount(densityDpi).setPressWidth(scaledDensity).setDurationMs(n).setInteractionType(this.closeStatus).setExtraJson(this.clickInfo.getExtraInfo()).setInteractionMode(this.clickInfo.getClickSource()).setEnabled(this.clickInfo.isForceClick()).build();
    }
    
    @Override
    public int handle(final Map<String, Object> map, final EventCallback eventCallback) {
        if (this.loading) {
            return 0;
        }
        if (this.videoListener != null && this.videoListener.getStage() == 1) {
            return 0;
        }
        if (this.clickInfo == null) {
            this.clickInfo = new ClickInfo();
        }
        if (StringHelper.getString("").equals(this.dataType) || StringHelper.getString("").equals(this.dataType) || StringHelper.getString("").equals(this.dataType)) {
            // For these data types, a pending -1 becomes 0, so buildAdModel later receives either
            // 0 or 1.
            this.renderStatus = ((this.renderStatus == 1) ? 1 : 0);
        }
        final Object value = map.get(StringHelper.getString(""));
        final boolean booleanValue = value instanceof Boolean ? ((boolean)value) : false;
        if (this.adModel == null) {
            // The layout info is built only once and reused on later calls unless setAdModel
            // replaces it.
            this.adModel = this.buildAdModel();
        }
        final Object value2 = map.get(StringHelper.getString(""));
        // A non-Boolean or missing value counts as false, and the duration is not reported.
        if (value2 instanceof Boolean ? ((boolean)value2) : false) {
            this.reportDuration();
        }
        if (map.containsKey(StringHelper.getString(""))) {
            this.extraParams.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        // Switch state is added for a frequency-limited ad only while the daily limit for its type
        // code is not reached and a switch config exists.
        if (FrequencyConfig3.isLimited(this.ad) && !DailyCounter.isLimitReached(String.valueOf(AppEnvUtils.getAdTypeCode(this.ad))) && this.ad.getSwitchConfig() != null) {
            this.extraParams.put(StringHelper.getString(""), this.ad.getSwitchConfig().switchState);
        }
        final Object value3 = map.get(StringHelper.getString(""));
        // Only Integer values are copied; other types are ignored.
        if (value3 != null && value3 instanceof Integer) {
            this.extraParams.put(StringHelper.getString(""), value3);
        }
        final Object value4 = map.get(StringHelper.getString(""));
        if (value4 != null && value4 instanceof Integer) {
            this.extraParams.put(StringHelper.getString(""), value4);
        }
        this.setLoading(true);
        // Click type 1 for a direct click and 2 otherwise.
        final int n = this.clickInfo.isDirectClick() ? 1 : 2;
        EventLogger.reportFullAdEvent(StringHelper.getString(""), this.ad, this.adModel, this.dataType, booleanValue, this.extraParams, n, this.enabled);
        return 0;
    }
    
    public void markRenderDone() {
        this.renderStatus = 1;
    }
    
    public void setAdModel(final AdLayoutInfo adModel) {
        this.adModel = adModel;
    }
    
    public void setVideoListener(final VideoController videoListener) {
        this.videoListener = videoListener;
    }
    
    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }
    
    public void mergeParams(final Map<String, Object> extraParams) {
        // The first map supplied while extraParams is null is adopted by reference; later maps are
        // copied in, and their keys replace existing ones.
        if (this.extraParams == null) {
            this.extraParams = extraParams;
        }
        else {
            this.extraParams.putAll(extraParams);
        }
    }
    
    public void setLoading(final boolean loading) {
        this.loading = loading;
    }
    
    public void markClosed() {
        this.closeStatus = 1;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public Map<String, Object> getExtraParams() {
        return this.extraParams;
    }
}
