package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.download.core.StringHelper;

import android.os.Bundle;
import android.view.View;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.appenv.UiUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings2.ClickData;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.CoreSettings;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.core.event.builder.EventBuilder;
import com.bytedance.sdk.openadsdk.report.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.utils.AdInfoJsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 激励视频——广告点击区域埋点统一类
 */
public class RewardClickReporter{


    public AdInfo adInfo;
    public boolean initialized = false;
    public String tag;
    public final TTBaseVideoActivity activity;
    public View adView;
    public RewardClickReporter(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    public void init(AdInfo adInfo, String tag, View adView) {
        // 只初始化一次
        if (initialized) {
            return;
        }
        initialized = true;
        this.adInfo = adInfo;
        this.tag = tag;
        this.adView = adView;
    }

    public void appendExtraInfoToMap(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (activity.getExtraInfoProvider() != null) {
            map.put(StringHelper.getString(""), activity.getExtraInfoProvider().getExtraValue());
            activity.getExtraInfoProvider().appendToMap(map);
        }
    }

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

    public void reportStatusEvent() {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEvent(adInfo, tag, StringHelper.getString(""), new ReportCallback() {
            @Override
            public void appendData(JSONObject jsonObject) throws JSONException {
                AdInfoJsonUtils.putAdInfo(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }

    public void reportTrackEvent() {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEvent(adInfo, tag, StringHelper.getString(""), new ReportCallback() {
            @Override
            public void appendData(JSONObject jsonObject) throws JSONException {
                AdInfoJsonUtils.putAdInfo(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }

    public void reportExtraEvent() {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEvent(adInfo, tag, StringHelper.getString(""), new ReportCallback() {
            @Override
            public void appendData(JSONObject jsonObject) throws JSONException {
                AdInfoJsonUtils.putAdInfo(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }


    @DungeonFlag
    private void handleClick(View view, ClickData clickData) {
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

    public void reportBundleEvent(Bundle bundle) {
        int statusCode = bundle.getInt(StringHelper.getString(""));
        boolean success = bundle.getBoolean(StringHelper.getString(""));
        int resultCode = bundle.getInt(StringHelper.getString(""));
        String message = bundle.getString(StringHelper.getString(""));
        boolean flag = bundle.getBoolean(StringHelper.getString(""));
        String label = StringHelper.getString(success ? "" : "");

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

        com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEvent(adInfo, tag, label, new ReportCallback() {
            @Override
            public void appendData(JSONObject jsonObject) throws JSONException {
                AdInfoJsonUtils.putAdInfo(data, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), appendExtraInfo(data));
            }
        });
    }

    public void reportEventWithCode(String label, int code, String message) {
        final JSONObject extra = appendExtraInfo(new JSONObject());
        try {
            extra.put(StringHelper.getString(""), code);
            extra.put(StringHelper.getString(""), message);
        } catch (JSONException e) {
            Logger.printException(e);
        }
        com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEvent(adInfo, tag, label, new ReportCallback() {
            @Override
            public void appendData(JSONObject jsonObject) throws JSONException {
                AdInfoJsonUtils.putAdInfo(extra, RewardClickReporter.getAdInfo(RewardClickReporter.this));
                jsonObject.put(StringHelper.getString(""), appendExtraInfo(extra));
            }
        });
    }

    public void reportEvent(String label, JSONObject jsonObject) {
        if (activity.shouldReportExtra()) {
            com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEventWithExtra(adInfo, tag, label, jsonObject);
            return;
        }
        com.bytedance.sdk.openadsdk.core.event.EventReporter.reportEventWithExtra(adInfo, tag, label, (JSONObject) null);
    }

    public static AdInfo getAdInfo(RewardClickReporter reporter) {
        return reporter.adInfo;
    }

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
        AdInfo info = adInfo;
        return info == null || AdInfoHelper.getClickReportMode(info) != 1;
    }

    @DungeonFlag
    private void reportClick(View view, ClickData clickData) {
        if (!isClickReportDisabled() && adInfo != null && view != null) {
            if (view.getId() != 2114387615 && view.getId() != 2114387636 && view.getId() != 2114387881 && view.getId() != 2114387799 && view.getId() != 2114387655 && view.getId() != 2114387931 && view.getId() != 2114387964 && view.getId() != 2114387836 && view.getId() != 2114387648 && view.getId() != 2114387870) {
                return;
            }
            int densityDpi = UiUtils.getDensityDpi(SdkGlobals.getContext());
            float density = UiUtils.getDensity(SdkGlobals.getContext());
            float scaledDensity = UiUtils.getScaledDensity(SdkGlobals.getContext());
            ClickInfo clickInfo = new ClickInfo.Builder().downX(clickData.getDownX()).downY(clickData.getDownY()).upX(clickData.getUpX()).upY(clickData.getUpY()).upTime(System.currentTimeMillis()).downTime(0L).adViewLocation(UiUtils.getLocationOnScreen(adView)).buttonLocation(UiUtils.getLocationOnScreen(null)).adViewSize(UiUtils.getViewSize(adView)).buttonSize(UiUtils.getViewSize(null)).toolType(clickData.getToolType()).deviceId(clickData.getDeviceId()).source(clickData.getSource()).touchPoints(clickData.getTouchPoints()).clickMode(CoreSettings.getInstance().isEnabled() ? 1 : 2).densityDpi(densityDpi).density(density).scaledDensity(scaledDensity).build();
            com.bytedance.sdk.openadsdk.core.event.EventReporter.reportClick(StringHelper.getString(""), adInfo, clickInfo, tag, true, activity.getReportScene(), -1, false);
        }
    }

    public void reportViewClick(View view, ClickData clickData) {
        try {
            handleClick(view, clickData);
        } catch (Exception e) {
            Logger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
        }
    }

    public void reportPlayback(boolean success, int position, long duration) {
        new EventBuilder().setAdId(adInfo.getAdId()).setTag(tag).setLabel(StringHelper.getString(success ? "" : "")).setLogExtra(adInfo.getLogExtra()).send(new PlaybackCallback(position, duration, appendExtraInfo(new JSONObject())));
    }

    public static class PlaybackCallback implements ReportCallback {

        public final long duration;

        public final int position;

        public final JSONObject extra;

        public PlaybackCallback(int position, long duration, JSONObject extra) {
            this.position = position;
            this.duration = duration;
            this.extra = extra;
        }

        @Override
        public void appendData(JSONObject jsonObject) throws JSONException {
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
