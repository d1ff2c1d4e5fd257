/*
 * Builds and wraps the JSON reports the ad SDK uploads. buildReport merges fields from a
 * ReportBuilder with global state from the ad manager, config, device and process helpers, and the
 * SDK info. Helper methods add optional fields, type-dependent extras and the timestamp, and
 * record build errors to CacheStats. An instance pairs a session key with one finished payload and
 * exposes it through the LogEvent methods. getTimestamp and getLongValue read either a nested
 * object or the payload itself.
 */
package com.bytedance.msdk.report;

import android.text.TextUtils;

import com.bytedance.msdk.api.common.MediationManager;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdBidInfo;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.core.config2.ConfigManager;
import com.bytedance.msdk.helper.CacheStats;
import com.bytedance.msdk.helper.DeviceInfo;
import com.bytedance.msdk.network.ThreadRunner;
import com.bytedance.msdk.helper.TimeUtils;
import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.sdk.component.adlog.upload.event.model.LogEvent;
import com.bytedance.sdk.openadsdk.core.tracker.EventTracker;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 上报记录实体
 */
public class ReportRecord implements LogEvent {

    /**
     * Generated once when the class is initialised, so every report from this process carries the
     * same session value.
     */
    public static final String SESSION_ID = UUID.randomUUID().toString();
    public final String sessionKey;
    public final JSONObject payload;

    public ReportRecord(String key, JSONObject payload) {
        this.sessionKey = key;
        this.payload = payload;
    }

    /**
     * Fields are written in a fixed order, and a throw at any step leaves the earlier fields in
     * place. The partly filled object is still returned after putError runs. A null builder skips
     * all builder-based fields, but the value, device, process, timestamp and SDK fields are still
     * written.
     */
    public static JSONObject buildReport(ReportBuilder builder, JSONObject value) {
        JSONObject result = new JSONObject();
        try {
            result.putOpt(StringHelper.getString(""), TimeUtils.getCurrentTime());
            if (builder != null) {
                result.putOpt(StringHelper.getString(""), builder.type);
                result.putOpt(StringHelper.getString(""), builder.adType);
                result.putOpt(StringHelper.getString(""), builder.source);
                result.putOpt(StringHelper.getString(""), builder.platform);
                result.putOpt(StringHelper.getString(""), builder.code);
                result.putOpt(StringHelper.getString(""), builder.slotId);
                result.putOpt(StringHelper.getString(""), builder.adFormat);
                result.putOpt(StringHelper.getString(""), builder.adnName);
                result.putOpt(StringHelper.getString(""), builder.requestId);
                result.putOpt(StringHelper.getString(""), builder.slotName);
                result.putOpt(StringHelper.getString(""), builder.sdkVersion);
                result.putOpt(StringHelper.getString(""), SESSION_ID);
                result.putOpt(StringHelper.getString(""), AdManager.getInstance().getAppId());
                // The ad manager's extra info is added only when appending the session produces a
                // non-null string.
                String sessionInfo = ConfigManager.getInstance().appendSessionToString(AdManager.getInstance().getExtraInfo());
                if (sessionInfo != null) {
                    result.putOpt(StringHelper.getString(""), sessionInfo);
                }
                putOptionalFields(result, builder);
                putExtra(result, builder);
                // Has no effect on result itself. For the listed types it stores config data on
                // the builder and forwards the event to AdLoadHelper.
                putAdInfo(builder, value);

                // Two report types are excluded from the slot key. For all other types an explicit
                // builder.slotKey wins.
                if (!StringHelper.getString("").equalsIgnoreCase(builder.type) && !StringHelper.getString("").equalsIgnoreCase(builder.type)) {
                    String slotKey = builder.slotKey;
                    if (TextUtils.isEmpty(builder.slotKey)) {
                        // Fallback key made of ad type, a separator and slot id. For example,
                        // adType 5 and slotId "abc" give "5" + separator + "abc".
                        slotKey = builder.adType + StringHelper.getString("") + builder.slotId;
                    }
                    result.putOpt(StringHelper.getString(""), slotKey);
                }
                result.putOpt(StringHelper.getString(""), AdManager.getInstance().getCustomParams());
                AdBidInfo adBidInfo = AdManager.getInstance().getBidInfo(StringHelper.getString(""));
                // The same key holds either the bid info's slot id or, when no bid info exists,
                // the configured timeout value.
                if (adBidInfo != null) {
                    result.putOpt(StringHelper.getString(""), adBidInfo.getSlotId());
                } else {
                    result.putOpt(StringHelper.getString(""), MsdkCore.getMsdkConfig().getTimeoutValue());
                }

                // Zero means no start time was set, so the field is left out.
                if (builder.startTime != 0) {
                    result.putOpt(StringHelper.getString(""), builder.startTime);
                }
                if (!TextUtils.isEmpty(builder.extra)) {
                    result.putOpt(StringHelper.getString(""), builder.extra);
                }

                // 添加可能的额外信息
                if (builder.extras != null && builder.extras.size() > 0) {
                    // Copies caller-supplied extras as top-level keys. These can overwrite any
                    // field written above under the same name. Empty keys and null values are
                    // skipped.
                    for (String key : builder.extras.keySet()) {
                        Object valueExtra = builder.extras.get(key);
                        if (!TextUtils.isEmpty(key) && valueExtra != null) {
                            result.putOpt(key, valueExtra);
                        }
                    }
                }
            }

            // putOpt ignores a null value, so a missing value leaves this key absent rather than
            // holding null.
            result.putOpt(StringHelper.getString(""), value != null ? value.toString() : null);
            result.putOpt(StringHelper.getString(""), DeviceInfo.getDeviceId());
            result.putOpt(StringHelper.getString(""), ThreadRunner.getCurrentProcessName());
            // Written after the builder fields, so whatever putTimestamp chooses is the last write
            // to that key.
            putTimestamp(result, builder);
            result.putOpt(StringHelper.getString(""), GromoreInfo.getRawSdkInfo());
            result.putOpt(StringHelper.getString(""), GromoreInfo.getGromoreVersion());
            try {
                // A value that does not parse as a double is stored as -1.
                double parsedValue = Double.parseDouble(EventTracker.getInstance().getValue(StringHelper.getString(""), StringHelper.getString("")));
                result.put(StringHelper.getString(""), parsedValue);
            } catch (NumberFormatException ei) {
                result.put(StringHelper.getString(""), -1);
            }

        } catch (Throwable e) {
            try {
                // Errors raised while recording the failure are swallowed, so buildReport never
                // throws.
                putError(result, e, builder);
            } catch (Throwable throwable) {
                // ignore
            }
        }
        return result;
    }

    /**
     * -1 is the "unset" marker for status and retryCount. The other optional fields are left out
     * only when null.
     */
    public static void putOptionalFields(JSONObject result, ReportBuilder builder) throws JSONException {
        if (result != null && builder != null) {
            if (builder.status != -1) {
                result.putOpt(StringHelper.getString(""), builder.status);
            }

            if (builder.retryCount != -1) {
                result.putOpt(StringHelper.getString(""), builder.retryCount);
            }

            if (builder.errorCode != null) {
                result.putOpt(StringHelper.getString(""), builder.errorCode);
            }

            if (builder.errorMessage != null) {
                result.putOpt(StringHelper.getString(""), builder.errorMessage);
            }

            if (builder.extraInfo != null) {
                result.putOpt(StringHelper.getString(""), builder.extraInfo);
            }
            // Written every time; putOpt simply skips it when customParams is null.
            result.putOpt(StringHelper.getString(""), builder.customParams);
        }
    }

    /**
     * Has two effects. First, if result already holds a non-empty JSON string under a known key,
     * the exception text is added to that string's object and written back. Second, with a builder
     * present, one extras entry and the exception text are recorded in CacheStats. A logInfo
     * string that is not valid JSON throws from here.
     */
    public static void putError(JSONObject result, Throwable e, ReportBuilder builder) throws JSONException {
        if (result != null && e != null) {
            String logInfo = result.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(logInfo)) {
                JSONObject stackInfo = new JSONObject(logInfo);
                stackInfo.putOpt(StringHelper.getString(""), e.toString());
                result.putOpt(StringHelper.getString(""), stackInfo.toString());
            }
        }

        if (builder != null && e != null) {
            JSONObject cacheStatsInfo = new JSONObject();
            cacheStatsInfo.putOpt(StringHelper.getString(""), builder.extras.get(StringHelper.getString("")));
            cacheStatsInfo.putOpt(StringHelper.getString(""), e.toString());
            CacheStats.record(cacheStatsInfo);
        }
    }

    /**
     * 部分上报类型附加配置信息
     */
    public static void putAdInfo(ReportBuilder builder, JSONObject value) {
        // The type must equal one of these configured strings; any other type, or a null builder,
        // leaves everything untouched.
        if (builder != null && (StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type))) {
            // These puts go to the builder, not to result, so they appear in a report only through
            // fields read from the builder later.
            builder.put(StringHelper.getString(""), ConfigRequester.getConfigToken());
            JSONObject extraParams = ConfigRequester.buildExtraParams();
            if (extraParams != null) {
                builder.put(StringHelper.getString(""), extraParams.toString());
            } else {
                builder.put(StringHelper.getString(""), null);
            }
            // Passes the builder's custom params, type and ad format, plus the raw value, to the
            // ad event reporter.
            AdLoadHelper.reportAdEvent(builder.customParams, builder.type, builder.adFormat, value);

        }
    }

    /**
     * 设置时间戳
     */
    public static void putTimestamp(JSONObject result, ReportBuilder builder) throws JSONException {
        // Picks the timestamp by priority: the SDK init time for one type, the start time for
        // another, then the builder's own timestamp unless it is the -1 marker, and otherwise the
        // current time.
        if (result != null && builder != null) {
            if (TextUtils.equals(builder.type, StringHelper.getString(""))) {
                result.putOpt(StringHelper.getString(""), MediationManager.getInitTime());
            } else if (TextUtils.equals(builder.type, StringHelper.getString(""))) {
                result.putOpt(StringHelper.getString(""), MediationManager.getStartTime());
            } else if (builder.getTimestamp() != -1) {
                result.putOpt(StringHelper.getString(""), builder.getTimestamp());
            } else {
                result.putOpt(StringHelper.getString(""), System.currentTimeMillis());
            }
        } else {
            result.putOpt(StringHelper.getString(""), System.currentTimeMillis());
        }
    }

    /**
     * 往上报数据中添加额外数据
     */
    public static void putExtra(JSONObject result, ReportBuilder builder) throws JSONException {
        // Only the types listed below get builder.value copied into the report; all others are
        // left unchanged.
        if (result == null || builder == null) {
            return;
        }
        if (StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
                || StringHelper.getString("").equals(builder.type)
        ) {
            result.putOpt(StringHelper.getString(""), builder.value);
        }
    }

    /**
     * 转换成上传数据
     */
    public String toJson() {
        // Gives null unless the session key is non-empty and a payload exists. Put errors are
        // ignored, so the JSON returned may lack a field.
        if (!TextUtils.isEmpty(sessionKey) && payload != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt(StringHelper.getString(""), sessionKey);
                jsonObject.putOpt(StringHelper.getString(""), payload);
            } catch (Throwable e) {
            }
            return jsonObject.toString();
        }
        return null;
    }

    @Override
    public long getTimestamp() {
        // If the payload holds an object under the known key, the time is read from it; otherwise
        // it is read from the payload itself. A missing or non-object entry yields 0.
        long result = 0;
        if (payload != null) {
            JSONObject config = payload.has(StringHelper.getString(""))
                    ? payload.optJSONObject(StringHelper.getString("")) : payload;
            if (config != null) {
                result = config.optLong(StringHelper.getString(""));
            }
        }
        return result;
    }

    @Override
    public JSONObject getPayload(String expectMethod) {
        // The expected method is ignored; the same payload is returned whatever is asked.
        return payload;
    }

    @Override
    public long getLongValue() {
        // Uses the same nested-or-flat lookup as getTimestamp. It then parses a JSON string field
        // and reads a long from it, returning 0 when the field is empty, unparsable or lacks the
        // number.
        long result = 0;
        if (payload != null) {
            JSONObject config = payload.has(StringHelper.getString(""))
                    ? payload.optJSONObject(StringHelper.getString("")) : payload;
            if (config != null) {
                String logInfo = config.optString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(logInfo)) {
                    try {
                        JSONObject stackInfo = new JSONObject(logInfo);
                        result = stackInfo.optLong(StringHelper.getString(""));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Joins a fixed prefix, the session key added through UiStringHelper with a quote
        // character, the payload and a closing brace.
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(builder, sessionKey, '\'', "");
        builder.append(payload);
        builder.append('}');
        return builder.toString();
    }
}
