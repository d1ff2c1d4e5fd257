/*
 * Reports click, status and playback events for a video ad screen, tagging each with the ad set by
 * init and with extra values from the hosting activity. A caller builds the reporter with the
 * activity, calls init once, then calls the report methods, which read adInfo, tag and adView from
 * that first init. View clicks enter through reportViewClick, which routes to handleClick for a
 * per-view event and then to reportClick for a detailed coordinate report when the click mode
 * allows. Several report methods hand a JsonCallback to EventLogger so the extra payload is
 * attached when the event JSON is filled in.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.download.core.StringHelper;

import android.os.Bundle;
import android.view.View;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdLayoutInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.StatsEvent;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 激励视频——广告点击区域埋点统一类
 */
public class RewardClickReporter{


    /**
     * Set only by the first init call and null until then; every report method passes it to the
     * logger as is.
     */
    public AdModel adInfo;
    /**
     * Guards init so later calls keep the first ad, tag and view.
     */
    public boolean initialized = false;
    public String tag;
    public final TTBaseVideoActivity activity;
    /**
     * View whose on-screen location and size are recorded in detailed click reports.
     */
    public View adView;
    public RewardClickReporter(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    public void init(AdModel adInfo, String tag, View adView) {
        // 只初始化一次
        if (initialized) {
            return;
        }
        initialized = true;
        this.adInfo = adInfo;
        this.tag = tag;
        this.adView = adView;
    }

    /**
     * Writes the provider's extra value under a key and lets the provider add its own entries;
     * with no provider or a null map the map stays unchanged.
     */
    public void appendExtraInfoToMap(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (activity.getExtraInfoProvider() != null) {
            map.put(StringHelper.getString(""), activity.getExtraInfoProvider().getExtraValue());
            activity.getExtraInfoProvider().appendToMap(map);
        }
    }

    /**
     * Reads the current position and play progress from the activity's video controller. If
     * reading the controller fails before the object is created, the result is null, so callers
     * must accept a null payload.
     */
    @DungeonFlag
    public JSONObject buildVideoProgress() {
        JSONObject jsonObject = null;
        try {
            long position = activity.getVideoController().getCurrentPosition();
            int progress = activity.getVideoController().getPlayProgress();
            jsonObject = new JSONObject();
            jsonObject.put(StringHelper.getString(""), position);
            jsonObject.put(StringHelper.getString(""), progress);
        } catch (Throwable ignored) {
            // 出错时返回已构建的结果
        }
        return jsonObject;
    }

    /**
     * Builds extra once at call time with the provider values, then in the callback adds the
     * material type for adInfo and nests extra inside the event JSON; reportTrackEvent and
     * reportExtraEvent follow the same steps with their own label.
     */
    public void reportStatusEvent() {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        EventLogger.reportWithCallback(adInfo, tag, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                ViewMaterialUtils.putMaterialType(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }

    public void reportTrackEvent() {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        EventLogger.reportWithCallback(adInfo, tag, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                ViewMaterialUtils.putMaterialType(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }

    public void reportExtraEvent() {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        EventLogger.reportWithCallback(adInfo, tag, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                ViewMaterialUtils.putMaterialType(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }


    /**
     * Sends one labelled event for a recognised view id, with video progress as payload for the
     * last five ids checked, then always passes the view on to reportClick; an unknown id sends no
     * labelled event but still reaches reportClick, which filters by its own id list.
     */
    @DungeonFlag
    private void handleClick(View view, ClickInfo clickData) {
        if (view == null) {
            return;
        }
        if (view.getId() == 2114387615) {
            reportEvent(StringHelper.getString(""), (JSONObject) null);
        } else if (view.getId() == 2114387636) {
            reportEvent(StringHelper.getString(""), (JSONObject) null);
        } else if (view.getId() == 2114387881) {
            reportEvent(StringHelper.getString(""), (JSONObject) null);
        } else if (view.getId() == 2114387799) {
            reportEvent(StringHelper.getString(""), (JSONObject) null);
        } else if (view.getId() == 2114387655 || view.getId() == 2114387931 || view.getId() == 2114387964) {
            reportEvent(StringHelper.getString(""), buildVideoProgress());
        } else if (view.getId() == 2114387648) {
            reportEvent(StringHelper.getString(""), buildVideoProgress());
        } else if (view.getId() == 2114387870) {
            reportEvent(StringHelper.getString(""), buildVideoProgress());
        }
        reportClick(view, clickData);
    }

    /**
     * Bundle getters give 0, false or null for absent keys, so a bundle missing values still
     * yields an event with those defaults; a null bundle throws. The label is picked by success.
     */
    public void reportBundleEvent(Bundle bundle) {
        int statusCode = bundle.getInt(StringHelper.getString(""));
        boolean success = bundle.getBoolean(StringHelper.getString(""));
        int resultCode = bundle.getInt(StringHelper.getString(""));
        String message = bundle.getString(StringHelper.getString(""));
        boolean flag = bundle.getBoolean(StringHelper.getString(""));
        String label = StringHelper.getString(success ? "" : "");

        // Result is nested under a key in data; if a put fails, the error is logged and data is
        // reported with whatever was added before the failure.
        final JSONObject data = new JSONObject();
        JSONObject result = new JSONObject();
        try {
            result.put(StringHelper.getString(""), success);
            result.put(StringHelper.getString(""), flag);
            result.put(StringHelper.getString(""), statusCode);
            result.put(StringHelper.getString(""), resultCode);
            result.put(StringHelper.getString(""), message);
            data.put(StringHelper.getString(""), result);
        } catch (Exception e) {
            Logger.log(StringHelper.getString(""), e.getMessage());
        }

        EventLogger.reportWithCallback(adInfo, tag, label, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                ViewMaterialUtils.putMaterialType(data, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                // Provider extras are merged into data only here, when the logger fills in the
                // event, not when the bundle is read.
                jsonObject.put(StringHelper.getString(""), appendExtraInfo(data));
            }
        });
    }

    /**
     * Provider extras are merged into extra up front and again in the callback, both times into
     * the same object, with code and message added between the two passes.
     */
    public void reportEventWithCode(String label, int code, String message) {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        try {
            extra.put(StringHelper.getString(""), code);
            extra.put(StringHelper.getString(""), message);
        } catch (JSONException e) {
            Logger.printException(e);
        }
        EventLogger.reportWithCallback(adInfo, tag, label, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                ViewMaterialUtils.putMaterialType(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), appendExtraInfo(extra));
            }
        });
    }

    /**
     * When the activity does not allow extra data, the event is still logged with the same label
     * but without its payload, so video progress built in handleClick is dropped.
     */
    public void reportEvent(String label, JSONObject jsonObject) {
        if (activity.shouldReportExtra()) {
            EventLogger.reportJsonEvent(adInfo, tag, label, jsonObject);
            return;
        }
        EventLogger.reportJsonEvent(adInfo, tag, label, (JSONObject) null);
    }

    /**
     * Static accessor used by the anonymous callbacks to read adInfo of the enclosing reporter
     * when the callback runs.
     */
    public static AdModel getAdInfo(RewardClickReporter reporter) {
        return reporter.adInfo;
    }

    /**
     * Mutates and returns the same object so calls can be nested; a null input returns null, and
     * provider errors are logged while the partly filled object is still returned.
     */
    public JSONObject appendExtraInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            if (activity.getExtraInfoProvider() != null) {
                jsonObject.put(StringHelper.getString(""), activity.getExtraInfoProvider().getExtraValue());
                activity.getExtraInfoProvider().appendTo(jsonObject);
            }
        } catch (Exception e) {
            Logger.printException(e);
        }
        return jsonObject;
    }

    // 仅当点击上报模式为 1 时才上报点击
    private boolean isClickReportDisabled() {
        // A null ad counts as disabled, so no detailed click report is built before init.
        AdModel info = adInfo;
        return info == null || AdSettings.getClickMode(info) != 1;
    }

    /**
     * Sends a detailed click report only when the click mode is 1, the ad and view are set, and
     * the view id is one of ten listed ids; clickData must be non-null here since its coordinates,
     * tool type, device id, source and touch points are read directly.
     */
    @DungeonFlag
    private void reportClick(View view, ClickInfo clickData) {
        if (!isClickReportDisabled() && adInfo != null && view != null) {
            if (view.getId() != 2114387615 && view.getId() != 2114387636 && view.getId() != 2114387881 && view.getId() != 2114387799 && view.getId() != 2114387655 && view.getId() != 2114387931 && view.getId() != 2114387964 && view.getId() != 2114387836 && view.getId() != 2114387648 && view.getId() != 2114387870) {
                return;
            }
            int densityDpi = ViewUtils.getDensityDpi(SdkContext.getContext());
            float density = ViewUtils.getDensity(SdkContext.getContext());
            float scaledDensity = ViewUtils.getScaledDensity(SdkContext.getContext());
            // The end time is the current clock and the start time is 0; the layout mode is 1 when
            // SdkSettings2 is enabled and 2 otherwise; adView supplies one location and one size
            // entry while the paired entries are read from a null view.
            AdLayoutInfo clickInfo = new AdLayoutInfo.AdLayoutInfoBuilder().setWidthScale(clickData.getDownX()).setHeightScale(clickData.getDownY()).setRotationX(clickData.getUpX()).setRotationY(clickData.getUpY()).setEndTime(System.currentTimeMillis()).setStartTime(0L).setDownArea(ViewUtils.getViewLocation(adView)).setUpArea(ViewUtils.getViewLocation(null)).setTouchArea(ViewUtils.getViewSize(adView)).setSlideArea(ViewUtils.getViewSize(null)).setClickType(clickData.getToolType()).setPressType(clickData.getDeviceId()).setSlideType(clickData.getSource()).setPointRecords(clickData.getTouchPoints()).setLayoutMode(SdkSettings2.getInstance().isEnabled() ? 1 : 2).setClickCount(densityDpi).setRatio(density).setPressWidth(scaledDensity).build();
            EventLogger.reportFullAdEvent(StringHelper.getString(""), adInfo, clickInfo, tag, true, activity.getEventExtras(), -1, false);
        }
    }

    /**
     * Public entry for view clicks; any exception from routing or reporting is caught and logged,
     * so a reporting failure does not reach the click handler.
     */
    public void reportViewClick(View view, ClickInfo clickData) {
        try {
            handleClick(view, clickData);
        } catch (Exception e) {
            Logger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
        }
    }

    /**
     * Reads adInfo directly, so init must have run first; provider extras are captured now, while
     * position and duration are added only when the stats builder invokes PlaybackCallback.
     */
    public void reportPlayback(boolean success, int position, long duration) {
        new StatsEvent.StatsEventBuilder().setCategory(adInfo.getAdId()).setLabel(tag).setDomain(StringHelper.getString(success ? "" : "")).setExtra(adInfo.getLogExtra()).report(new PlaybackCallback(position, duration, appendExtraInfo(new JSONObject())));
    }

    /**
     * Holds playback position and duration until the stats builder calls back, then writes them
     * into the event JSON.
     */
    public static class PlaybackCallback implements JsonCallback {

        public final long duration;

        public final int position;

        public final JSONObject extra;

        public PlaybackCallback(int position, long duration, JSONObject extra) {
            this.position = position;
            this.duration = duration;
            this.extra = extra;
        }

        /**
         * Falls back to a fresh object if no extra was supplied. Unlike the other callbacks, the
         * extra goes in as a JSON string, so a position of 5 and a duration of 30000 end up inside
         * one string value rather than a nested object.
         */
        @Override
        public void call(JSONObject jsonObject) throws JSONException {
            JSONObject extra = this.extra;
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put(StringHelper.getString(""), position);
            extra.put(StringHelper.getString(""), this.duration);
            jsonObject.put(StringHelper.getString(""), extra.toString());
        }

    }
}
