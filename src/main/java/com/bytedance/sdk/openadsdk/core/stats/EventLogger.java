/*
 * Builds advertising statistics events from an ad model and sends them through the StatsEvent
 * builder, usually with a JsonCallback that adds method-specific fields to the event JSON. Most
 * methods go through reportWithCallback, which drops the event when the model is null and
 * otherwise fills the builder's extra, category, label and domain from the model and the
 * arguments. A few methods drive the builder directly instead (sendJsonEvent, reportWithContext,
 * reportPlayEvent, reportStringEvent, reportCallbackEvent, reportJsonEventWithCallback). The
 * static reportCount is shared state: the four-argument reportFullEvent increments it, and its own
 * callback, ReportCallback and the every-fifth token report all read it. The two full-report
 * methods also send tracking URLs and nudge several other managers after the event is queued.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.HardwareInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.common.dislike.FilterItem;
import com.bytedance.sdk.openadsdk.api.model.user.UserInfo;
import com.bytedance.sdk.openadsdk.config.JsonInfoHelper;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.CrashReportConfig;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkInitializer;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.appenv.RomInfoUtils;
import com.bytedance.sdk.openadsdk.core.appenv.SoftDecManager;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.config.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.dislike.model.FilterGroup;
import com.bytedance.sdk.openadsdk.core.dislike.model.FilterOption;
import com.bytedance.sdk.openadsdk.core.download.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.monitor.AdReporter;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.settings2.ActionConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdLayoutInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.CacheRecord;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.show.ShowRecorder;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.viewtrack.ViewTrackManager;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds only static helpers and the shared counter; nothing here needs an instance.
 */
public class EventLogger {

    /**
     * Incremented by each {@link #reportFullEvent(AdModel, String, Map, Double)} call.
     */
    public static int reportCount;

    /**
     * Forwards unchanged to the four-argument reportMapEvent. sendMapEvent2, sendMapEvent3,
     * reportMapEvent2, reportMapEvent3 and reportMapEvent4 do the same thing.
     */
    public static void sendMapEvent(AdModel adModel, String eventLabel, String domain, Map<String, Object> extras) {
        reportMapEvent(adModel, eventLabel, domain, extras);
    }
    /**
     * Null models are dropped by reportWithCallback. The duration is capped at ten minutes, so
     * 900000 ms is sent as 600000 while 30000 ms is sent as 30000.
     */
    public static void sendTimedEvent(final AdModel adModel, String eventLabel, final long duration) {
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();

                // Two fixed entries, a constant string and the int 0, come before the material
                // type; reportDefault writes the same pair.
                extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                extra.putOpt(StringHelper.getString(""), (int) 0);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                // The nested object is stored as a JSONObject here, whereas most other helpers
                // store the string form.
                jsonObject.putOpt(StringHelper.getString(""), extra);
                jsonObject.put(StringHelper.getString(""), Math.min(duration, 10 * 60 * 1000L));
            }
        });
    }

    /**
     * A null callback means the event carries only the model's extra and category plus the given
     * label and domain.
     */
    public static void sendSimpleEvent(AdModel adModel, String eventLabel, String domain) {
        reportWithCallback(adModel, eventLabel, domain, null);
    }

    /**
     * The caller's extra object is modified with the material type and then stored as a string.
     * Both steps happen inside the callback, so later changes the caller makes to extra can still
     * appear in the event.
     */
    public static void sendDurationEvent(final AdModel adModel, String eventLabel, String domain, final long durationMillis, final JSONObject extra) {
        if (adModel == null) {
            return;
        }
        reportWithCallback(adModel, eventLabel, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), durationMillis);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    public static void sendMapEvent2(AdModel adModel, String eventLabel, String domain, Map<String, Object> extras) {
        reportMapEvent(adModel, eventLabel, domain, extras);
    }

    /**
     * Skips the callback step and hands the caller's JSON to the builder as its extras, with no
     * material type added.
     */
    public static void sendJsonEvent(AdModel adModel, String eventName, String domain, JSONObject extras) {
        if (adModel == null) {
            return;
        }
        new StatsEvent.StatsEventBuilder()
                .setExtra(adModel.getExtra())
                .setCategory(String.valueOf(adModel.getCategory()))
                .setLabel(eventName)
                .setDomain(domain)
                .setExtras(extras)
                .report(null);
    }

    /**
     * Both arguments must be non-null or nothing is sent. The caller's JSON is stored as its
     * string form without a material type.
     */
    public static void sendJsonDataEvent(AdModel adModel, String eventName, final JSONObject extra) {
        if (adModel == null || extra == null) {
            return;
        }
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * Adds the count at the top level and an empty JSON object's string form, "{}", as the nested
     * field.
     */
    public static void sendCountEvent(AdModel adModel, String eventLabel, final long count) {
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), count);
                JSONObject extra = new JSONObject();

                jsonObject.putOpt(StringHelper.getString(""), extra.toString());
            }
        });
    }

    public static void sendMapEvent3(AdModel adModel, String eventLabel, String domain, Map<String, Object> extras) {
        reportMapEvent(adModel, eventLabel, domain, extras);
    }

    /**
     * Only delegates to attachUserInfo, which may add nothing when the feature is off or the model
     * has no user data.
     */
    public static void sendJsonUserEvent(AdModel adModel, String eventName, JSONObject extras) throws JSONException {
        attachUserInfo(adModel, eventName, extras);
    }

    /**
     * Works as a one-shot timer. When startMillis is positive it reports now minus start as a
     * string and returns 0; otherwise it returns startMillis unchanged and reports nothing. For
     * example, start 1000 and now 1500 sends "500" and returns 0, so storing the result back makes
     * a repeat call silent.
     */
    public static long reportElapsed(final long startMillis, AdModel adModel, String eventname, int sdkver) {
        long result = startMillis;
        if (result > 0) {
            result = System.currentTimeMillis();
            reportStringIntEvent(result - startMillis + "", adModel, eventname, sdkver);
            result = 0;
        }
        return result;
    }

    /**
     * With first true it only returns the current time to use as a start stamp. With first false
     * it reports now minus value and returns 0, so value must be a stamp from an earlier first
     * call.
     */
    public static long reportElapsedToggle(long value, boolean first, AdModel adModel, String eventname, int sdkver) {
        long result = 0;
        if (first) {
            result = System.currentTimeMillis();
        } else {
            reportStringIntEvent(System.currentTimeMillis() - value + "", adModel, eventname, sdkver);
        }
        return result;
    }

    /**
     * The model's category, as a string, goes into the first slot alongside the model's extra and
     * log extra; the model must be non-null.
     */
    public static JSONObject buildEventJson(AdModel adModel, String eventType, String domain) {
        return buildEventJson(String.valueOf(adModel.getCategory()), adModel.getExtra(), adModel.getLogExtra(), eventType, domain);
    }

    /**
     * Always returns a non-null object. A JSONException stops the remaining puts and leaves a
     * partly filled object. Per org.json, putting a null value removes the key, so a null extra or
     * logExtra leaves that key absent.
     */
    public static JSONObject buildEventJson(String creativeId, String extra, String logExtra, String eventType, String domain) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), creativeId);
            jsonObject.put(StringHelper.getString(""), extra);
            jsonObject.put(StringHelper.getString(""), logExtra);
            jsonObject.put(StringHelper.getString(""), eventType);
            jsonObject.put(StringHelper.getString(""), domain);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * The nested object carries the error code, plus the cache record's source only when the model
     * has a cache record.
     */
    public static void reportEventWithCode(final int errorCode, String eventLabel, final AdModel adModel) {
        if (adModel == null) {
            return;
        }
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringHelper.getString(""), errorCode);
                // A missing cache record simply leaves the source key out; it does not stop the
                // report.
                CacheRecord cache = adModel.getCacheRecord();
                if (cache != null) {
                    extra.put(StringHelper.getString(""), cache.getSource());
                }
                String keyExtra = extra.toString();
                json.put(StringHelper.getString(""), keyExtra);
            }
        });
    }

    public static void reportTimedWithDc(final long duration, final AdModel adModel) {
        if (adModel == null) {
            return;
        }
        // The label and domain are both fixed; only the duration and material type vary between
        // calls.
        reportWithCallback(adModel, StringHelper.getString(""), StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringHelper.getString(""), duration);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * The model is rebuilt from the JSON string. Any parse failure, including null or malformed
     * input, ends the call silently and leaves the store untouched.
     */
    public static void reportTimedEvent(final long duration, String eventLabel, String streamExtra) {
        AdModel model = null;
        try {
            model = AdJsonParser.parse(new JSONObject(streamExtra));
        } catch (Throwable e) {
        }
        if (model == null) {
            return;
        }
        reportWithCallback(model, eventLabel, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), duration);
            }
        });
        // Runs only after a successful parse and after the report is handed off, and resets two
        // store entries to 0 and "".
        KeyValueStore cache = FeatureSwitches.getStore();
        cache.putLong(StringHelper.getString(""), 0L);
        cache.putString(StringHelper.getString(""), "");
    }

    /**
     * Needs a non-empty domain and non-null model and extra, or it returns without sending
     * anything.
     */
    public static void reportWithContext(Context context, final AdModel adModel, final String eventLabel,
                                         final String domain, final JSONObject extra) {
        if (TextUtils.isEmpty(domain) || adModel == null || extra == null) {
            return;
        }
        // The builder's extra, value and category are each read from the caller's JSON first, with
        // the model's extra, a constant string and the model's category as fallbacks. These reads
        // happen before the device fields below are written into the same object.
        Object value = extra.opt(StringHelper.getString(""));
        if (value == null) {
            value = adModel.getExtra();
        }
        String extraValue = extra.optString(StringHelper.getString(""));
        if (TextUtils.isEmpty(extraValue)) {
            extraValue = StringHelper.getString("");
        }
        Object category = extra.opt(StringHelper.getString(""));
        if (category == null) {
            category = adModel.getCategory();
        }

        // The device id and three more fields are written into the caller's JSON. A failure is
        // logged and the report still goes out with whatever was written.
        try {
            String deviceId = DeviceUtils.getDeviceId(context);
            extra.putOpt(StringHelper.getString(""), deviceId);
            extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            extra.putOpt(StringHelper.getString(""), eventLabel);
        } catch (Exception e) {
            LogUtils.print(e.getMessage());
        }

        // A null fallback becomes an empty string, so the builder never gets null for extra or
        // category.
        String obj = value == null ? "" : value.toString();
        String obj2 = category == null ? "" : category.toString();

        // The callback does nothing, so the event's extras are exactly the caller's modified JSON.
        new StatsEvent.StatsEventBuilder()
                .setExtra(obj)
                .setValue(extraValue)
                .setCategory(obj2)
                .setLabel(eventLabel)
                .setExtras(extra)
                .setDomain(domain)
                .report(new JsonCallback() {
                    @Override
                    public void call(JSONObject jsonObject) {
                    }
                });
    }


    /**
     * Wraps the single item in a one-element list for the event sender. In debug builds it also
     * logs the group's key, so filterGroup must be non-null there.
     */
    public static void reportDislike(final FilterGroup filterGroup, final FilterItem filterItem) {
        List<FilterItem> filterItem2List = new ArrayList<>();
        filterItem2List.add(filterItem);
        SdkContext.getEventSender().sendDislike(filterGroup, filterItem2List);

        if (LogUtils.isDebug()) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + filterGroup.getKey());
        }

    }

    public static void placeholder(AdModel adModel) {
    }

    /**
     * The label comes from the model's status string; a null model, type or label means nothing is
     * sent.
     */
    public static void reportLink(final AdModel adModel, final String type) {
        if (adModel == null || type == null) {
            return;
        }
        String eventLabel = AppEnvUtils.getAdStatusString(adModel);
        if (eventLabel == null) {
            return;
        }
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringHelper.getString(""), type);
                // Fills device fields into the nested object using an empty message string;
                // reportFullEvent uses the same helper with its soft message.
                ViewUtils.fillDeviceInfo(extra, "");
                ViewMaterialUtils.putMaterialType(extra, adModel);
                // The nested object is stored as a JSONObject here rather than as a string.
                jsonObject.put(StringHelper.getString(""), extra);
            }
        });
    }

    /**
     * JSON errors inside the callback are caught and logged, so they never escape call().
     * reportIntEvent2 is identical.
     */
    public static void reportIntEvent(AdModel adModel, String eventLabel, final int sdkver) {
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {

            @Override
            public void call(JSONObject jsonObject) {
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringHelper.getString(""), sdkver);

                    ViewMaterialUtils.putMaterialType(extra, adModel);
                    jsonObject.putOpt(StringHelper.getString(""), extra.toString());
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }
        });
    }

    /**
     * Sends only when the model's play-report flag is exactly 1; any other value drops the event
     * before the builder is created.
     */
    public static void reportVideoEvent(final AdModel adModel, String eventLabel, final int playType, final int progress, final int fallbackType, final boolean manual) {
        if (adModel == null) {
            return;
        }
        if (adModel.getPlayReportFlag() != 1) {
            return;
        }
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                // Works on a local copy, so the captured fallbackType is never changed for later
                // use.
                int fallback = fallbackType;
                int type = adModel.getInteractionType();
                extra.put(StringHelper.getString(""), type);
                extra.put(StringHelper.getString(""), playType);
                extra.put(StringHelper.getString(""), progress);
                extra.put(StringHelper.getString(""), ActionConfig.getType(adModel));
                extra.put(StringHelper.getString(""), manual);

                // Cache details go in as JSON only when a cache record exists.
                CacheRecord cache = adModel.getCacheRecord();
                if (cache != null) {
                    extra.putOpt(StringHelper.getString(""), cache.toJson());
                }

                ExtraInfo objExt = adModel.getExtraInfo();
                if (objExt != null) {
                    // The URL is cut to its first 500 characters before it is stored and before
                    // the prefix test, which therefore sees the shortened string. The model's
                    // extra info must return a non-null URL here.
                    String url = objExt.getParamUrl();
                    if (url.length() > 500) {
                        url = url.substring(0, 500);
                    }
                    extra.put(StringHelper.getString(""), url);
                    // When the URL starts with neither of two prefixes, the interaction type is 1
                    // and the fallback is non-zero, the fallback is forced to 2. For example, type
                    // 1 with fallback 1 and a non-matching URL sends 2, while fallback 0 stays 0.
                    if (!url.startsWith(StringHelper.getString("")) && !url.startsWith(StringHelper.getString("")) && type == 1 && fallback != 0) {
                        fallback = 2;
                    }
                }
                extra.put(StringHelper.getString(""), fallback);
                jsonObject.putOpt(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * putOpt skips null values, so a null message leaves only the error code in the nested string.
     */
    public static void reportIntStringEvent(final AdModel adModel, final String eventName, final int errorCode, final String message) {
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), errorCode);
                extra.putOpt(StringHelper.getString(""), message);
                jsonObject.putOpt(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * Same as reportIntStringEvent with an extra key field; null key or message values are dropped
     * by putOpt.
     */
    public static void reportIntStringsEvent(final AdModel adModel, final String eventName, final int sdkver, final String key, final String message) {
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), sdkver);
                extra.putOpt(StringHelper.getString(""), key);
                extra.putOpt(StringHelper.getString(""), message);
                jsonObject.putOpt(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * Device info is collected for the type code that AppEnvUtils derives from the event name, and
     * it is nested as a string next to the duration.
     */
    public static void reportLongEvent(final AdModel adModel, final String eventname, final long duration) {
        reportWithCallback(adModel, eventname, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                JSONObject deviceConfig = DeviceInfoReporter.collectDeviceInfo(SdkContext.getContext(), AppEnvUtils.getTypeCodeForName(eventname));
                String deviceInfo = deviceConfig.toString();
                extra.put(StringHelper.getString(""), deviceInfo);
                extra.put(StringHelper.getString(""), duration);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * The duration goes at the top level and the message is nested; a null message leaves an empty
     * nested object.
     */
    public static void reportLongStringEvent(final AdModel adModel, final String eventName, final long duration, final String message) {
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), duration);
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), message);
                jsonObject.putOpt(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * The domain argument is not the builder's domain, which is fixed. It is written into the
     * caller's extra instead. When extra is null only the duration is sent.
     */
    public static void reportLongJsonEvent(final AdModel adModel, final String eventName, final long duration, final JSONObject extra, final String domain) {
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                if (extra != null) {
                    extra.putOpt(StringHelper.getString(""), domain);
                    jsonObject.putOpt(StringHelper.getString(""), extra.toString());
                }
                jsonObject.put(StringHelper.getString(""), duration);
            }
        });
    }


    /**
     * Adds ROM info and the settings config version next to the duration; a null model returns
     * early.
     */
    public static void reportStringLongEvent(final AdModel adModel, final String eventName, String domain, final long duration) {
        if (adModel == null) {
            return;
        }
        reportWithCallback(adModel, eventName, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringHelper.getString(""), duration);
                extra.put(StringHelper.getString(""), RomInfoUtils.getRomInfo());
                extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getConfigVersion());
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * offset and reportType always go at the top level. The nested map copy and material type are
     * added only when extras is non-null.
     */
    public static void reportFullEvent(final AdModel adModel, final String eventLabel, final String domain, final long offset, final int reportType, final Map<String, Object> extras) {
        reportWithCallback(adModel, eventLabel, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), offset);
                jsonObject.put(StringHelper.getString(""), reportType);
                if (extras != null) {
                    JSONObject extra = new JSONObject();
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        extra.put(entry.getKey(), entry.getValue());
                    }
                    ViewMaterialUtils.putMaterialType(extra, adModel);
                    jsonObject.put(StringHelper.getString(""), extra.toString());
                }
            }
        });
    }

    /**
     * Needs both model and extra non-null; otherwise the same as sendDurationEvent, and identical
     * to reportDurationJsonEvent2.
     */
    public static void reportDurationJsonEvent(final AdModel adModel, String eventName, String eventLabel, final long durationMs, final JSONObject extra) {
        if (adModel == null || extra == null) {
            return;
        }
        reportWithCallback(adModel, eventName, eventLabel, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), durationMs);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * Every model-based helper ends here. A null model drops the event, and a null callback sends
     * only the four base fields.
     */
    public static void reportWithCallback(AdModel adModel, String eventLabel, String domain, JsonCallback callback) {
        if (adModel == null) {
            return;
        }
        new StatsEvent.StatsEventBuilder()
                .setExtra(adModel.getExtra())
                .setCategory(String.valueOf(adModel.getCategory()))
                .setLabel(eventLabel)
                .setDomain(domain)
                .report(callback);
    }

    /**
     * The JSON is built at call time, not inside the callback. An empty string sends an empty
     * nested object with no material type, and any failure while building it is swallowed.
     */
    public static void reportStringEvent(AdModel adModel, String eventLabel, String domain, final String extra) {
        final JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(extra)) {
                json.put(StringHelper.getString(""), extra);
                ViewMaterialUtils.putMaterialType(json, adModel);
            }
        } catch (Throwable ignored) {
        }

        reportWithCallback(adModel, eventLabel, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), json);
            }
        });
    }

    /**
     * The model must be non-null, because getAdInfo is called before any check. json stays null
     * when there is no ad info and no error, and then reportJsonEvent adds no nested field.
     */
    public static void reportErrorEvent(AdModel adModel, String eventLabel, String domain, Throwable error) {
        JSONObject json = null;
        AdInfo info = adModel.getAdInfo();
        try {
            if (info != null) {
                json = new JSONObject();
                json.put(StringHelper.getString(""), info.getCount());
            }
        } catch (Throwable ignored) {
        }

        if (error != null) {
            if (json == null) {
                json = new JSONObject();
            }
            try {
                json.put(StringHelper.getString(""), error.getMessage());
            } catch (Exception ignored) {
            }
        }
        reportJsonEvent(adModel, eventLabel, domain, json);
    }

    /**
     * Copies each map entry into a fresh object, adds the material type and stores the string
     * form. A null map sends only the base fields.
     */
    public static void reportMapEvent(AdModel adModel, final String eventName, String domain, final Map<String, Object> extras) {
        reportWithCallback(adModel, eventName, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                if (extras != null) {
                    JSONObject json = new JSONObject();
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                    ViewMaterialUtils.putMaterialType(json, adModel);
                    jsonObject.put(StringHelper.getString(""), json.toString());
                }
            }
        });
    }

    /**
     * The caller's JSON is modified with the material type inside the callback and stored as a
     * string; null adds nothing.
     */
    public static void reportJsonEvent(AdModel adModel, String eventLabel, String domain, final JSONObject json) {
        reportWithCallback(adModel, eventLabel, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                if (json != null) {
                    ViewMaterialUtils.putMaterialType(json, adModel);
                    jsonObject.put(StringHelper.getString(""), json.toString());
                }

            }
        });
    }

    /**
     * Like reportWithCallback, but it also passes the caller's JSON as the builder's extras, so
     * the callback can add to it.
     */
    public static void reportJsonEventWithCallback(AdModel adModel, String eventName, String domain, JSONObject extra, JsonCallback callback) {
        if (adModel == null) {
            return;
        }
        new StatsEvent.StatsEventBuilder()
                .setExtra(adModel.getExtra())
                .setCategory(String.valueOf(adModel.getCategory()))
                .setLabel(eventName)
                .setDomain(domain)
                .setExtras(extra)
                .report(callback);
    }

    /**
     * Defers the work to a ReportTask on MainThreadExecutor. The elapsed time and the
     * ReportCallback fields are computed only when the task runs.
     */
    public static void reportMapEvent(AdModel adModel, String eventName, Map<String, Object> extras) {
        ReportTask theTask = new ReportTask(StringHelper.getString(""), adModel, eventName, extras);
        MainThreadExecutor.execute((Runnable) theTask);
    }

    /**
     * Defers the four-argument reportFullEvent to the executor, so reportCount changes only when
     * the task actually runs.
     */
    public static void reportScheduled(final AdModel adModel, final String eventname, final Map<String, Object> extra, final Double condition) {
        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                reportFullEvent(adModel, eventname, extra, condition);
            }
        });
    }

    /**
     * The label comes from the model's status string and is passed even when null, unlike
     * reportLink, which returns on a null label. The caller's JSON gets the material type and is
     * nested as an object.
     */
    public static void reportJsonEvent(final AdModel adModel, String domain, final JSONObject eventData) {
        reportWithCallback(adModel, AppEnvUtils.getAdStatusString(adModel), domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                if (eventData != null) {
                    ViewMaterialUtils.putMaterialType(eventData, adModel);
                    jsonObject.put(StringHelper.getString(""), eventData);
                }
            }
        });
    }

    /**
     * Builds a message, the domain, the URL list joined after a leading string, and the URL count.
     * The separator string depends on whether a URL is the last one. A failure, such as a null
     * list, is swallowed and leaves a partial object.
     */
    public static void reportListEvent(AdModel adModel, List<String> urls, String eventName, String domain, String message) {
        JSONObject json = new JSONObject();
        int size;
        try {
            json.put(StringHelper.getString(""), message);
            json.put(StringHelper.getString(""), domain);

            StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.getString(""));
            size = urls.size();
            for (int i = 0; i < size; i++) {
                sb.append(urls.get(i)).append(StringHelper.getString(i == size - 1 ? "" : ""));
            }
            json.put(StringHelper.getString(""), sb.toString());
            json.put(StringHelper.getString(""), size);
        } catch (Exception e) {
            // ignore
        }
        // Goes through the string overload, so the builder gets the event name as label, the
        // model's extra as extra, the model's category as category and a fixed domain; adModel
        // must be non-null.
        reportJsonEvent(eventName, adModel.getExtra(), String.valueOf(adModel.getCategory()), json);
    }

    /**
     * The nested object always holds a single entry with the value 1.
     */
    public static void reportSimpleEvent(String eventName, AdModel adModel) {
        if (adModel == null) {
            return;
        }
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringHelper.getString(""), 1);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * Returns early for a null model or when disableReport is true. eventType becomes the
     * builder's label and eventLabel its domain, and eventLabel also selects which tracking path
     * runs afterwards.
     */
    public static void reportFullAdEvent(final String eventLabel, final AdModel adModel, final AdLayoutInfo layoutInfo, final String eventType, final boolean isClick, final Map<String, Object> extras, final int reportLevel, final boolean disableReport) {
        if (adModel == null) {
            return;
        }
        if (disableReport) {
            return;
        }
        // Seconds from the ad's score value to now, captured at call time rather than when the
        // callback runs. For example, now at 5000 s with a score of 4900 gives 100.0, and a
        // negative result is sent as 0.
        float time = Double.valueOf(System.currentTimeMillis() / 1000L - AppEnvUtils.getAdScore(adModel)).floatValue();
        reportWithCallback(adModel, eventType, eventLabel, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                // The whole nested object is built only when layout info exists; without it the
                // event carries just the time field.
                if (layoutInfo != null) {
                    JSONObject extra = layoutInfo.toJson();
                    JSONObject deviceConfig = DeviceInfoReporter.collectDeviceInfo(SdkContext.getContext(), AppEnvUtils.getTypeCodeForName(eventType));
                    String deviceInfo = deviceConfig.toString();
                    extra.put(StringHelper.getString(""), deviceInfo);
                    extra.put(StringHelper.getString(""), isClick);
                    // The report level is written only when it is 1 or 2; 0, negative and larger
                    // values are left out.
                    if (reportLevel > 0 && reportLevel <= 2) {
                        extra.put(StringHelper.getString(""), reportLevel);
                    }
                    ViewUtils.fillDeviceInfo(extra, "");
                    // Caller entries are copied after the device and click fields, so they can
                    // overwrite those keys, but the fields written afterwards can overwrite caller
                    // entries in turn.
                    if (extras != null) {
                        for (Map.Entry<String, Object> entry : extras.entrySet()) {
                            extra.put(entry.getKey(), entry.getValue());
                        }
                    }
                    sendJsonUserEvent(adModel, eventType, extra);
                    String cacheKey = AdSettings.getCacheKey(adModel);
                    extra.putOpt(StringHelper.getString(""), cacheKey);
                    extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getConfigId());
                    if (!SdkSettings2.getInstance().isPrimaryFlagSet()) {
                        extra.put(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    if (!SdkSettings2.getInstance().isSecondaryFlagSet()) {
                        extra.put(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getSettingsState());
                    extra.put(StringHelper.getString(""), EventReporter.getInstance().getLiveState());

                    extra.put(StringHelper.getString(""), ViewTrackManager.getInstance().resolveState());

                    extra.put(StringHelper.getString(""), adModel.isTemplate() ? 1 : 0);
                    extra.put(StringHelper.getString(""), adModel.getTemplateId());
                    extra.put(StringHelper.getString(""), adModel.getTemplateVersion());
                    extra.put(StringHelper.getString(""), adModel.getRenderType());

                    ViewMaterialUtils.putMaterialType(extra, adModel);

                    // App info is nested last, just before the object is stored as a string.
                    fillInfo(extra);
                    jsonObject.put(StringHelper.getString(""), extra.toString());
                }

                jsonObject.putOpt(StringHelper.getString(""), time > 0 ? time : 0);
            }
        });
        String deviceId = DeviceInfo.getDeviceId();
        List<String> urls = adModel.getClickTrackUrls();
        // With a non-empty device id and a matching label, click tracking URLs go to AdReporter
        // together with the ad identifiers. Without a device id they only become a list event, and
        // only if there are URLs and the label matches.
        if (!TextUtils.isEmpty(deviceId) && StringHelper.getString("").equals(eventLabel)) {
            HashMap<String, String> ext = new HashMap();
            ext.put(StringHelper.getString(""), adModel.getAdId());
            ext.put(StringHelper.getString(""), adModel.getExtra());
            ext.put(StringHelper.getString(""), adModel.getLogExtra());
            ext.put(StringHelper.getString(""), AppEnvUtils.getAdSecondaryText(adModel));
            AdReporter.reportUrls(deviceId, urls, true, ext, buildEventJson(adModel, eventType, StringHelper.getString("")));
        } else if (urls != null && urls.size() != 0 && StringHelper.getString("").equals(eventLabel)) {
            reportListEvent(adModel, urls, eventType, StringHelper.getString(""), StringHelper.getString(""));
        }
        if (eventLabel == StringHelper.getString("")) {
            if (LiveMetricsHelper.canShowLive(adModel)) {
                LiveMetricsHelper.reportLiveClick(StringHelper.getString(""), adModel, 0l);
            }
            EventReporter.getInstance().recordEvent(adModel);
        }
        // Runs for every non-skipped call, whatever the label or layout info.
        SoftDecManager.scheduleReport(1, 2);
        if (LogUtils.isDebug()) {
            LogUtils.debug(StringHelper.getString(""), eventLabel + " " + adModel.getExtra());
        }
    }

    /**
     * The sdkver value goes into the nested string and the message goes at the top level.
     */
    public static void reportStringIntEvent(final String message, final AdModel adModel, final String eventName, final int sdkver) {
        if (adModel == null) {
            return;
        }
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringHelper.getString(""), sdkver);
                jsonObject.putOpt(StringHelper.getString(""), extra.toString());
                jsonObject.put(StringHelper.getString(""), message);
            }
        });
    }

    /**
     * Not tied to a model: ext1 and ext2 become the builder's extra and ref as strings, and
     * rawData is passed as extras. rawData must be non-null because a value is read from it first.
     */
    public static void reportPlayEvent(String extra, final String eventName, String domain,
                                       long ext1, long ext2, JSONObject rawData) {

        String adId = rawData.optString(StringHelper.getString(""));
        // Seconds from a number parsed from rawData to now, computed at call time; it is sent only
        // for one domain value, and a negative result is sent as 0.
        float time = Double.valueOf(System.currentTimeMillis() / 1000L - AppEnvUtils.parseDoubleFromJson(adId)).floatValue();

        new StatsEvent.StatsEventBuilder()
                .setLabel(eventName)
                .setDomain(domain)
                .setValue(extra)
                .setExtra(String.valueOf(ext1))
                .setRef(String.valueOf(ext2))
                .setExtras(rawData)
                .report(new JsonCallback() {
                    @Override
                    public void call(JSONObject jsonObject) throws JSONException {
                        JSONObject extra = new JSONObject();
                        // If the event JSON already holds a string under the nested key, it is
                        // parsed and extended; otherwise a new object is started. A string that is
                        // not valid JSON makes call() throw JSONException.
                        String ext = jsonObject.optString(StringHelper.getString(""), null);
                        if (ext != null) {
                            extra = new JSONObject(ext);
                        }
                        JSONObject deviceInfo = DeviceInfoReporter.collectDeviceInfo(SdkContext.getContext(), AppEnvUtils.getTypeCodeForName(eventName));
                        String deviceMsg = deviceInfo.toString();
                        extra.put(StringHelper.getString(""), deviceMsg);
                        extra.put(StringHelper.getString(""), 1);
                        jsonObject.put(StringHelper.getString(""), extra.toString());
                        jsonObject.put(StringHelper.getString(""), eventName);
                        if (StringHelper.getString("").equals(domain)) {
                            jsonObject.putOpt(StringHelper.getString(""), time > 0 ? time : 0);
                        }
                    }
                });

        if (LogUtils.isDebug()) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * Sends only the four strings, with no callback, and logs them in debug builds.
     */
    public static void reportStringEvent(String extra, String category, String label, String domain) {
        new StatsEvent.StatsEventBuilder()
                .setLabel(label)
                .setDomain(domain)
                .setExtra(extra)
                .setCategory(category)
                .report(null);
        if (LogUtils.isDebug()) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + label + StringHelper.getString("") + domain + " " + extra);
        }
    }

    /**
     * The parameter names do not match the builder slots they fill: creativeId becomes the label,
     * eventLabel the domain, domain the extra and extra the category.
     */
    public static void reportCallbackEvent(String creativeId, String eventLabel, String domain, String extra, JsonCallback callback) {
        new StatsEvent.StatsEventBuilder()
                .setExtra(domain)
                .setCategory(extra)
                .setLabel(creativeId)
                .setDomain(eventLabel)
                .report(callback);
    }

    /**
     * The domain is fixed. label becomes the label, domain the builder's extra and extra the
     * category. A null JSON leaves out the nested field.
     */
    public static void reportJsonEvent(String label, final String domain, final String extra, final JSONObject json) {
        reportCallbackEvent(label, StringHelper.getString(""), domain, extra, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                if (json != null) {
                    jsonObject.put(StringHelper.getString(""), json.toString());
                }
            }
        });
    }

    /**
     * Nests the app info fields under one key of the given object. The extras sub-object is added
     * only when that map is non-empty. Since the final put comes last, a JSONException leaves the
     * target with no app info at all.
     */
    public static void fillInfo(JSONObject jsonObject) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getId());

            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getName());
            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getType());
            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getVersion());
            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getChannel());
            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getSource());
            extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppInfo().getLevel());
            if (SdkSettings2.getInstance().getAppInfo().getExtras() != null
                    && !SdkSettings2.getInstance().getAppInfo().getExtras().isEmpty()) {
                JSONObject dt = new JSONObject();
                for (Map.Entry<String, Object> entry : SdkSettings2.getInstance().getAppInfo().getExtras().entrySet()) {
                    dt.put(entry.getKey(), entry.getValue());
                }
                extra.put(StringHelper.getString(""), dt);
            }
            jsonObject.put(StringHelper.getString(""), extra);
        } catch (JSONException e) {
        }
    }

    /**
     * All three strings read from streamExtra must be non-empty. Through reportJsonEvent, the
     * value read into domain becomes the label, extra becomes the builder's extra and category the
     * category.
     */
    public static void reportMergedEvent(JSONObject streamExtra, JSONObject eventData) {
        if (streamExtra == null) {
            return;
        }
        String domain = streamExtra.optString(StringHelper.getString(""));
        String extra = streamExtra.optString(StringHelper.getString(""));
        String category = streamExtra.optString(StringHelper.getString(""));
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(extra) || TextUtils.isEmpty(domain)) {
            return;
        }
        reportJsonEvent(domain, extra, category, eventData);
    }

    /**
     * A null map is replaced by a new one; a non-null caller map is modified in place. The model
     * must be non-null because getAdInfo is called first.
     */
    public static void reportWithDeviceInfo(AdModel adModel, String eventLabel, String domain, Map<String, Object> extraInfo) {
        AdInfo result = adModel.getAdInfo();
        if (extraInfo == null) {
            extraInfo = new HashMap<>();
        }

        if (result != null) {
            // The ad info count is added only when the model has ad info; the ROM, config-version
            // and session fields are always added.
            extraInfo.put(StringHelper.getString(""), result.getCount());
        }
        extraInfo.put(StringHelper.getString(""), RomInfoUtils.getRomInfo());
        extraInfo.put(StringHelper.getString(""), SdkSettings2.getInstance().getConfigVersion());
        extraInfo.put(StringHelper.getString(""), adModel.getSessionId());

        reportMapEvent(adModel, eventLabel, domain, extraInfo);
    }

    public static void reportMapEvent2(AdModel adModel, String eventName, String domain, Map<String, Object> extra) {
        reportMapEvent(adModel, eventName, domain, extra);
    }

    /**
     * Sends only for non-null models with timing enabled. A stamp of 0 or less gives a duration of
     * 0; otherwise stamp 1000 with now at 1800 gives 800.
     */
    public static void reportTimedDc(long stamp, AdModel adModel) {
        if (adModel == null) {
            return;
        }
        boolean summary = AdModel.isTimingEnabled(adModel);
        if (!summary) {
            return;
        }
        final long duration = (stamp > 0) ? System.currentTimeMillis() - stamp : 0;
        reportWithCallback(adModel, StringHelper.getString(""), StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringHelper.getString(""), duration);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * Same payload as sendTimedEvent without the duration field, under a fixed label and domain.
     */
    public static void reportDefault(final AdModel adModel) {
        reportWithCallback(adModel, StringHelper.getString(""), StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();

                extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                extra.putOpt(StringHelper.getString(""), (int) 0);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.putOpt(StringHelper.getString(""), extra);
            }
        });
    }


    /**
     * Builds an option with a constant name and the reason as its id, then reports it against the
     * model's dislike group; a null model sends nothing.
     */
    public static void reportDislikeEvent(AdModel adModel, String reason) {
        if (adModel != null) {
            FilterOption emptyOption = new FilterOption();
            emptyOption.setName(StringHelper.getString(""));
            emptyOption.setId(reason);

            reportDislike(adModel.getDislikeGroup(), emptyOption);
        }
    }

    public static void reportIntEvent2(final AdModel adModel, String eventLabel, final int sdkver) {
        reportWithCallback(adModel, eventLabel, StringHelper.getString(""), new JsonCallback() {

            @Override
            public void call(JSONObject jsonObject) {
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringHelper.getString(""), sdkver);

                    ViewMaterialUtils.putMaterialType(extra, adModel);
                    jsonObject.putOpt(StringHelper.getString(""), extra.toString());
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }
        });
    }

    /**
     * Sends only when the settings enable timing reports. name must be non-null because its hash
     * code is taken.
     */
    public static void reportTypedEvent(AdModel ad, String name, long start) {
        if (!SdkContext.getSettings().isTimingReportEnabled()) {
            return;
        }
        final long elapsed = System.currentTimeMillis() - start;
        // maps the event name to its domain
        int index = -1;
        // Matches the hash first and then confirms with equals, so a different string with the
        // same hash still falls through to index -1.
        switch (name.hashCode()) {
            case -1695837674:
                if (name.equals(StringHelper.getString(""))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (name.equals(StringHelper.getString(""))) {
                    index = 4;
                }
                break;
            case -891990144:
                if (name.equals(StringHelper.getString(""))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (name.equals(StringHelper.getString(""))) {
                    index = 5;
                }
                break;
            case -712491894:
                if (name.equals(StringHelper.getString(""))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (name.equals(StringHelper.getString(""))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (name.equals(StringHelper.getString(""))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        String category;
        // Each of the seven known names picks its own domain string; any other name gets an empty
        // domain and is still reported.
        switch (index) {
            case 0:
                category = StringHelper.getString("");
                break;
            case 1:
                category = StringHelper.getString("");
                break;
            case 2:
                category = StringHelper.getString("");
                break;
            case 3:
                category = StringHelper.getString("");
                break;
            case 4:
                category = StringHelper.getString("");
                break;
            case 5:
                category = StringHelper.getString("");
                break;
            case 6:
                category = StringHelper.getString("");
                break;
            default:
                category = "";
                break;
        }

        reportWithCallback(ad, name, category, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), elapsed);
            }
        });
    }

    /**
     * Does nothing when user info is disabled in SdkConfig or the model has no non-empty user
     * data; event is not used.
     */
    public static void attachUserInfo(AdModel model, String event, JSONObject json) throws JSONException {
        if (!SdkConfig.isUserInfoEnabled()) {
            return;
        }
        UserInfo userInfo = model.getUserInfo();
        if (userInfo != null) {
            String value = userInfo.getUserData();
            if (!TextUtils.isEmpty(value)) {
                json.putOpt(StringHelper.getString(""), value);
            }
        }
    }

    /**
     * Same as sendSimpleEvent: base fields only.
     */
    public static void reportSimpleEvent(AdModel adModel, String eventLabel, String domain) {
        reportWithCallback(adModel, eventLabel, domain, null);
    }

    /**
     * Puts the duration at the top level with no nested object; null models return early.
     */
    public static void reportLongEvent(AdModel adModel, String eventName, String domain, final long duration) {
        if (adModel == null) return;
        reportWithCallback(adModel, eventName, domain, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), duration);
            }
        });
    }

    public static void reportDurationJsonEvent2(final AdModel adModel, String eventName, String eventLabel, final long durationMs, final JSONObject extra) {
        if (adModel == null || extra == null) {
            return;
        }
        reportWithCallback(adModel, eventName, eventLabel, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), durationMs);
                ViewMaterialUtils.putMaterialType(extra, adModel);
                jsonObject.put(StringHelper.getString(""), extra.toString());
            }
        });
    }

    /**
     * A null value leaves the key out of the fresh object, which still gets the material type.
     */
    public static void reportStringEvent2(AdModel adModel, String eventName, String eventLabel, final String value) {
        reportWithCallback(adModel, eventName, eventLabel, new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject json = new JSONObject();
                json.put(StringHelper.getString(""), value);
                ViewMaterialUtils.putMaterialType(json, adModel);
                jsonObject.put(StringHelper.getString(""), json.toString());
            }
        });
    }

    public static void reportMapEvent3(AdModel adModel, String eventName, String eventLabel, Map<String, Object> extras) {
        reportMapEvent(adModel, eventName, eventLabel, extras);
    }

    public static void reportJsonEvent2(AdModel adModel, String eventName, String eventLabel, final JSONObject extra) {
        reportJsonEvent(adModel, eventName, eventLabel, extra);
    }

    /**
     * Returns early for a null model and initializes the SDK before anything else. The soft
     * message is built before reportCount is incremented, and the callback reads reportCount when
     * it runs, not a copy taken here.
     */
    public static void reportFullEvent(final AdModel ad, final String event, final Map<String, Object> extras, final Double onclickTime) {
        if (ad == null) {
            return;
        }
        SdkInitializer.ensureInitialized();
        // The same seconds-since-score value as in reportFullAdEvent; a negative result is sent as
        // 0.
        float time = Double.valueOf(System.currentTimeMillis() / 1000L - AppEnvUtils.getAdScore(ad)).floatValue();

        final String softMsg = SoftDecManager.buildSoftMessage(event, DeviceInfoCollector.getStartTime(),
                AppEnvUtils.getAdTypeCode(ad), MultiProcessChecker.isMultiProcess());
        reportCount++;
        reportWithCallback(ad, event, StringHelper.getString(""), new JsonCallback() {
            // Puts the bid price if available.
            public void putBidPrice(AdModel model, Double price, JSONObject jsonObject) {
                try {
                    Map<String, Object> bidEcpm = model.getExtras();
                    if(bidEcpm == null){
                        return;
                    }
                    Object objShowEcpm = bidEcpm.get(StringHelper.getString(""));
                    if(objShowEcpm == null){
                        return;
                    }
                    int showEcpmType = Integer.parseInt(objShowEcpm.toString());
                    if (showEcpmType != 2) {
                        return;
                    }
                    if(price != null){
                        jsonObject.put(StringHelper.getString(""), price);
                    }else{
                        if(!model.isBidding()){
                            return;
                        }
                        Object objBidEcpm = bidEcpm.get(StringHelper.getString(""));
                        if(objBidEcpm != null) {
                            jsonObject.put(StringHelper.getString(""), Double.parseDouble(objBidEcpm.toString()));
                        }
                    }
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                JSONObject extra = new JSONObject();
                JSONObject deviceInfo = DeviceInfoReporter.collectDeviceInfo(SdkContext.getContext(), AppEnvUtils.getTypeCodeForName(event));
                String deviceMsg = deviceInfo.toString();
                extra.put(StringHelper.getString(""), deviceMsg);
                extra.put(StringHelper.getString(""), ad.isTemplate() ? 1 : 0);
                extra.put(StringHelper.getString(""), ad.getTemplateId());
                extra.put(StringHelper.getString(""), ad.getTemplateVersion());
                extra.put(StringHelper.getString(""), ad.getRenderType());

                if (extras != null) {
                    // The caller's map is changed: a missing key is set to 0 before all entries
                    // are copied.
                    if (!extras.containsKey(StringHelper.getString(""))) {
                        extras.put(StringHelper.getString(""), 0);
                    }
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        extra.put(entry.getKey(), entry.getValue());
                    }
                }
                // Milliseconds since MainHandler's launch time, plus a flag that is 0 once started
                // is true and 1 before.
                extra.put(StringHelper.getString(""), SystemClock.elapsedRealtime() - MainHandler.launchTime);
                extra.put(StringHelper.getString(""), MainHandler.started.get() ? 0 : 1);
                extra.put(StringHelper.getString(""), reportCount);

                String configId = SdkSettings2.getInstance().getConfigId();
                // The config id is added only when non-empty, whereas ReportCallback always writes
                // it.
                if (!TextUtils.isEmpty(configId)) {
                    extra.put(StringHelper.getString(""), configId);
                }
                if (!SdkSettings2.getInstance().isPrimaryFlagSet()) {
                    extra.put(StringHelper.getString(""), StringHelper.getString(""));
                }
                if (!SdkSettings2.getInstance().isSecondaryFlagSet()) {
                    extra.put(StringHelper.getString(""), StringHelper.getString(""));
                }
                extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getSettingsState());

                extra.put(StringHelper.getString(""), ViewTrackManager.getInstance().resolveState());

                sendJsonUserEvent(ad, event, extra);

                if (softMsg != null) {
                    ViewUtils.fillDeviceInfo(extra, softMsg);
                }
                extra.put(StringHelper.getString(""), EventReporter.getInstance().getStatus());

                ViewMaterialUtils.putMaterialType(extra, ad);

                String hardwareType =
                        HardwareInfo.getInstance(SdkContext.getContext()).getType();
                extra.put(StringHelper.getString(""), hardwareType);

                fillInfo(extra);
                // The show is recorded inside the callback, so the recording happens when the
                // event is built, not when this method returns.
                ShowRecorder.record(ad);
                jsonObject.put(StringHelper.getString(""), extra.toString());
                jsonObject.putOpt(StringHelper.getString(""), time > 0 ? time : 0);

                // A non-empty price is parsed. A value of 0 or less sends 0 and returns, which
                // skips putBidPrice. Below version code 4400 the value is multiplied by 100000, so
                // "1.5" becomes 150000.0. A parse failure sends 0, logs the error and still goes
                // on to putBidPrice.
                String price = ad.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    try {
                        double value = Double.parseDouble(price);
                        if (value <= 0) {
                            jsonObject.put(StringHelper.getString(""), 0);
                            return;
                        }
                        if (SdkConfig.versionCode < 4400) {
                            value *= 100000;
                        }
                        jsonObject.put(StringHelper.getString(""), value);
                    } catch (Throwable e) {
                        jsonObject.put(StringHelper.getString(""), 0);
                        LogUtils.logError(e);
                    }
                }
                putBidPrice(ad, onclickTime, jsonObject);

            }
        });

        // With a device id, show tracking URLs go to AdReporter; without one they only become a
        // list event, and only when there are URLs. No label check is made here.
        String deviceId = DeviceInfo.getDeviceId();
        List<String> urls = ad.getShowTrackUrls();
        if (!TextUtils.isEmpty(deviceId)) {
            HashMap<String, String> ext = new HashMap();
            ext.put(StringHelper.getString(""), ad.getAdId());
            ext.put(StringHelper.getString(""), ad.getExtra());
            ext.put(StringHelper.getString(""), ad.getLogExtra());
            ext.put(StringHelper.getString(""), AppEnvUtils.getAdSecondaryText(ad));
            AdReporter.reportUrls(deviceId, urls, true, ext, buildEventJson(ad, event, StringHelper.getString("")));
        } else if (urls != null && urls.size() != 0) {
            reportListEvent(ad, urls, event, StringHelper.getString(""), StringHelper.getString(""));
        }
        // every fifth report
        if (reportCount % 5 == 0 && TokenManager.getCurrent() != null) {
            TokenManager.getCurrent().report(StringHelper.getString("") + System.currentTimeMillis());
        }

        // Only one live path runs: the live-ad report, or else the live click report when the ad
        // can show live.
        if (EventReporter.getInstance().isLiveAd(ad)) {
            EventReporter.getInstance().report(StringHelper.getString(""), ad, 0L);
        } else if (LiveMetricsHelper.canShowLive(ad)) {
            LiveMetricsHelper.reportLiveClick(StringHelper.getString(""), ad, 0);
        }

        AppEnvUtils.runOnMainThreadOpenUrls();
        JsonInfoHelper.refreshState();
        EventReporter.getInstance().refresh();
        SdkSettings2.getInstance().getReporter().flush();
        // Passes the updated counter where reportFullAdEvent passes 1.
        SoftDecManager.scheduleReport(reportCount, 1);

        CrashReportConfig.getInstance().update(ad.getCrashInfo());
        AdCacheManager.prefetch(ad);
    }

    /**
     * Both arguments must be non-null. The JSON goes in as its string form with no material type
     * added.
     */
    public static void reportJsonEvent2(AdModel adModel, String eventName, final JSONObject extraInfo) {
        if (adModel == null || extraInfo == null) {
            return;
        }
        reportWithCallback(adModel, eventName, StringHelper.getString(""), new JsonCallback() {
            @Override
            public void call(JSONObject jsonObject) throws JSONException {
                jsonObject.put(StringHelper.getString(""), extraInfo.toString());
            }
        });
    }

    public static void reportMapEvent4(AdModel adModel, String eventName, String eventLabel, Map<String, Object> map) {
        reportMapEvent(adModel, eventName, eventLabel, map);
    }
    // Members that callers use and this piece lacks: plain values.
    public static void reportTypedEvent(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0, int p1, long p2) {}
    public static void logEvent(java.lang.String p0, com.bytedance.sdk.openadsdk.core.settings2.AdModel p1, com.bytedance.sdk.openadsdk.core.settings2.EventInfo p2, java.lang.String p3, boolean p4, java.util.Map<String, Object> p5, int p6, boolean p7) {}
    // (end of added members)
}
