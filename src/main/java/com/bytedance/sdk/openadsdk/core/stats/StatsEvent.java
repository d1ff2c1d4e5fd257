/*
 * Builds one analytics event and its JSON for the log pipeline. StatsEventBuilder collects the
 * fields, samples by domain in report, constructs the event (which takes a process-wide sequence
 * number), lets a ChainedStats or TimestampedStats write into the event's json, and hands it to
 * AdReporter. getJson assembles the JSON lazily on its first successful call: the builder fields,
 * then the caller's JsonCallback, then enrichJson's shared fields packed as a string under one
 * key. toJson adds ref and live details to a nested string value, and isBlocked and resolveDomain
 * read the event name from the json or fall back to domain.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bytedance.sdk.component.gb.hc.report.ReportUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.report.AdReporter;
import com.bytedance.sdk.openadsdk.core.report.SamplingUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.plugin.AdGuard;
import com.bytedance.sdk.openadsdk.stats.chain.ChainedStats;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.stats.chain.TimestampedStats;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 通用事件传输类
 */
public class StatsEvent implements com.bytedance.sdk.component.log.core.model.event.LogEvent {
    /**
     * Shared by every event in the process; incrementAndGet makes the first sequence 1, so a
     * sequence of 0 means none was assigned.
     */
    public static final AtomicLong counter = new AtomicLong(0);

    public final String eventId;
    public String category;
    public String label;
    public String domain;
    public String extra;
    public String value;
    public String ref;
    public long sequence;
    public long createdAt;
    public JsonCallback callback;
    public final JSONObject json;
    public JSONObject extras = new JSONObject();
    public AtomicBoolean built = new AtomicBoolean(false);

    public StatsEvent(StatsEventBuilder b) {
        // A null or empty builder id is replaced with a random UUID, so every event has a
        // non-empty id.
        this.eventId = TextUtils.isEmpty(StatsEventBuilder.getEventId(b)) ? UUID.randomUUID().toString() : StatsEventBuilder.getEventId(b);
        this.callback = StatsEventBuilder.getCallback(b);
        this.category = StatsEventBuilder.getCategory(b);
        this.label = StatsEventBuilder.getLabel(b);
        this.domain = StatsEventBuilder.getDomain(b);
        // An empty value falls back to a default from StringHelper, so value is never null or
        // empty.
        this.value = TextUtils.isEmpty(StatsEventBuilder.getValue(b)) ?
                StringHelper.getString("") : StatsEventBuilder.getValue(b);
        this.extra = StatsEventBuilder.getExtra(b);
        this.ref = StatsEventBuilder.getRef(b);
        // A null builder extras is replaced by a new object, and attachExtras writes that object
        // back into the builder, so the builder and the event share one JSONObject.
        this.extras = StatsEventBuilder.attachExtras(b, StatsEventBuilder.getExtras(b) == null ? new JSONObject() : StatsEventBuilder.getExtras(b));
        this.createdAt = System.currentTimeMillis();
        // Starts empty; report lets a ChainedStats write into it before getJson adds the rest.
        this.json = new JSONObject();

        try {
            assignSequence();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    private void assignSequence() {
        this.sequence = counter.incrementAndGet();
    }

    public String getEventId() {
        return this.eventId;
    }

    @Override
    public long getCreateTime() {
        return createdAt;
    }

    @Override
    public JSONObject toJson(String ref) {
        JSONObject jsonObject = getJson();
        try {
            String storedValue = jsonObject.optString(StringHelper.getString(""));
            JSONObject valueObject;

            if (TextUtils.isEmpty(storedValue)) {
                valueObject = new JSONObject();
                if (SdkContext.getConfig().isRefEnabled() && !TextUtils.isEmpty(ref)) {
                    valueObject.put(StringHelper.getString("") , ref);
                }
            } else {
                valueObject = new JSONObject(storedValue);

                if (SdkContext.getConfig().isRefEnabled() && TextUtils.isEmpty(valueObject.optString(StringHelper.getString("") ))
                        && !TextUtils.isEmpty(ref)) {
                    valueObject.put(StringHelper.getString("") , ref);
                }
            }
            String liveSummaryInfo = EventReporter.getInstance().getLiveSummaryInfo();
            if (liveSummaryInfo != null) {
                String pattern = StringHelper.getString("");
                // replaceAll treats the pattern as a regular expression and removes every match.
                liveSummaryInfo = liveSummaryInfo.replaceAll(pattern, "");
                valueObject.putOpt(StringHelper.getString("") , liveSummaryInfo);
            }
            if (SdkSettings2.getInstance().isEventValueFlagEnabled()) {
                valueObject.putOpt(StringHelper.getString("") , 1);
            }
            jsonObject.put(StringHelper.getString("") , valueObject.toString());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return jsonObject;
    }

    @Override
    public long getSequence() {
        return sequence;
    }

    /**
     * If any step throws, built stays false and the error is only logged, so the next call runs
     * populateJson, the callback and enrichJson again on the same partly filled object.
     */
    public JSONObject getJson() {
        if (built.get()) {
            return json;
        }
        try {
            populateJson();
            if (callback != null) {
                // Runs after the builder fields, so it can overwrite them, and before enrichJson,
                // so a nested string it writes under the key that enrichJson reads is parsed and
                // extended rather than rebuilt.
                callback.call(json);
            }
            enrichJson(json);
            built.set(true);
        } catch (Throwable throwable) {
            LogUtils.logError(StringHelper.getString(""), throwable);
        }
        return json;
    }

    /**
     * putOpt skips nulls, so a null category or domain adds nothing. The extras entries are copied
     * last and overwrite any earlier key with the same name.
     */
    private void populateJson() throws JSONException {
        json.putOpt(StringHelper.getString("") , category);
        json.putOpt(StringHelper.getString("") , domain);
        json.putOpt(StringHelper.getString("") , value);
        if (!TextUtils.isEmpty(extra)) {
            try {
                // A numeric extra is stored as a long, so "42" becomes 42; text that fails to
                // parse, such as "4.2" or "abc", is stored as 0.
                long ext = Long.parseLong(extra);
                json.putOpt(StringHelper.getString(""), ext);
            } catch (NumberFormatException e) {
                json.putOpt(StringHelper.getString(""), 0L);
            }
        }
        if (!TextUtils.isEmpty(ref)) {
            json.putOpt(StringHelper.getString("") , ref);
        }
        if (!TextUtils.isEmpty(label)) {
            json.putOpt(StringHelper.getString("") , label);
        }
        // Every domain except this one, including a null domain, gets the extra fixed entry.
        if (!TextUtils.equals(domain, StringHelper.getString(""))) {
            json.putOpt(StringHelper.getString(""), StringHelper.getString(""));
        }
        json.putOpt(StringHelper.getString(""),
                DeviceUtils.getDeviceStatus(SdkContext.getContext()));
        String ecpmLevel = SdkSettings2.getInstance().getEcpmLevel();
        json.putOpt(StringHelper.getString(""), ecpmLevel);

        Iterator<String> iterator = extras.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = extras.opt(key);
            json.putOpt(key, value);
        }
    }

    // 为事件补充序号、时间戳等公共字段
    private void enrichJson(JSONObject jsonObject) {
        try {
            // A zero sequence means assignSequence failed, and the event then gets none of these
            // fields.
            if (this.sequence == 0L) {
                return;
            }
            // When no nested string exists, a new object is built. Otherwise the existing one is
            // parsed, and the sequence and counter are replaced only when they read as 0, while
            // the timestamp, flags and tag are always overwritten. Any exception, such as an
            // unparsable string, is swallowed, and the nested string is not written back.
            String tempJsonString = jsonObject.optString(StringHelper.getString(""));
            if (TextUtils.isEmpty(tempJsonString)) {
                JSONObject tempJsonObject = new JSONObject();
                tempJsonObject.put(StringHelper.getString(""), this.sequence);
                tempJsonObject.put(StringHelper.getString(""),
                        ReportUtils.incrementCounter(this.domain));
                tempJsonObject.put(StringHelper.getString(""), AdReporter.reportTag);
                tempJsonObject.put(StringHelper.getString(""),
                        SdkSettings2.getInstance().isExtraFlagEnabled() ? 1 : 0);
                tempJsonObject.put(StringHelper.getString(""), AdGuard.getSwitchState());
                tempJsonObject.put(StringHelper.getString(""), System.currentTimeMillis());
                if (!TextUtils.isEmpty(AppEnvUtils.sanitizedUserAgent)) {
                    tempJsonObject.put(StringHelper.getString(""),
                            AppEnvUtils.sanitizedUserAgent);
                }
                if (!TextUtils.isEmpty(AppEnvUtils.cachedQueryString)) {
                    tempJsonObject.put(StringHelper.getString(""),
                            AppEnvUtils.cachedQueryString);
                }
                DeviceInfo.getInstance().appendTo(tempJsonObject);
                jsonObject.put(StringHelper.getString(""), tempJsonObject.toString());
            } else {
                JSONObject tempJsonObject = new JSONObject(tempJsonString);
                if (tempJsonObject.optInt(StringHelper.getString("")) == 0) {
                    tempJsonObject.put(StringHelper.getString(""), this.sequence);
                }
                if (tempJsonObject.optInt(StringHelper.getString("")) == 0) {
                    // Increments the per-domain counter only when no counter is present, so
                    // merging does not use up a counter value.
                    tempJsonObject.put(StringHelper.getString(""),
                            ReportUtils.incrementCounter(this.domain));
                }
                tempJsonObject.put(StringHelper.getString(""),
                        System.currentTimeMillis());
                tempJsonObject.put(StringHelper.getString(""),
                        SdkSettings2.getInstance().isExtraFlagEnabled() ? 1 : 0);
                tempJsonObject.put(StringHelper.getString(""),
                        AdGuard.getSwitchState());
                tempJsonObject.put(StringHelper.getString(""),
                        AdReporter.reportTag);
                if (!TextUtils.isEmpty(AppEnvUtils.sanitizedUserAgent)) {
                    tempJsonObject.put(StringHelper.getString(""),
                            AppEnvUtils.sanitizedUserAgent);
                }
                if (!TextUtils.isEmpty(AppEnvUtils.cachedQueryString)) {
                    tempJsonObject.put(StringHelper.getString(""),
                            AppEnvUtils.cachedQueryString);
                }
                DeviceInfo.getInstance().appendTo(tempJsonObject);
                jsonObject.put(StringHelper.getString(""),
                        tempJsonObject.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks the event name stored in json first and the domain only when that name is empty. Both
     * being empty gives false. The result reflects only what has been written into json so far.
     */
    public boolean isBlocked() {
        if (this.json == null) {
            return false;
        }

        String blockedValue = this.json.optString(StringHelper.getString(""));
        if (TextUtils.isEmpty(blockedValue)) {
            if (TextUtils.isEmpty(this.domain)) {
                return false;
            } else {
                return EventFilter.blockedEvents.contains(this.domain);
            }
        } else {
            return EventFilter.blockedEvents.contains(blockedValue);
        }
    }

    /**
     * Returns the domain field when it is non-empty. Otherwise it returns the name read from json,
     * which is an empty string when the key is absent.
     */
    public String resolveDomain() {
        if (TextUtils.isEmpty(this.domain)) {
            if (json != null) {
                return json.optString(StringHelper.getString(""));
            } else {
                return "";
            }
        }

        return this.domain;
    }

    /**
     * Collects event fields through chained setters and is consumed by report. report uses
     * TimestampedStats unless the public jsonProcessor field is assigned directly.
     */
    public final static class StatsEventBuilder {
        public String category;
        public String extra;
        public String ref;
        public String label;
        public String domain;
        public String value;
        public String eventId;
        public JSONObject extras;
        public ChainedStats jsonProcessor;
        public JsonCallback callback;

        public static String getValue(StatsEventBuilder builder) {
            return builder.value;
        }

        public static String getCategory(StatsEventBuilder builder) {
            return builder.category;
        }

        public static String getLabel(StatsEventBuilder builder) {
            return builder.label;
        }

        public static String getEventId(StatsEventBuilder builder) {
            return builder.eventId;
        }

        /**
         * Stores jsonObject as the builder's extras and returns it, so the constructor can apply a
         * default and share one object in a single expression.
         */
        public static JSONObject attachExtras(StatsEventBuilder instance, JSONObject jsonObject) {
            instance.extras = jsonObject;
            return jsonObject;
        }

        public static String getRef(StatsEventBuilder builder) {
            return builder.ref;
        }

        public static String getExtra(StatsEventBuilder builder) {
            return builder.extra;
        }

        public static JsonCallback getCallback(StatsEventBuilder builder) {
            return builder.callback;
        }

        public static JSONObject getExtras(StatsEventBuilder builder) {
            return builder.extras;
        }

        public static String getDomain(StatsEventBuilder builder) {
            return builder.domain;
        }

        public StatsEventBuilder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public StatsEventBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public StatsEventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public StatsEventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public StatsEventBuilder setExtras(JSONObject extras) {
            // Null is ignored, so any extras set earlier are kept.
            if (extras == null) {
                return this;
            }
            this.extras = extras;
            return this;
        }

        /**
         * 根据日志域判断采样，不通过则直接抛弃
         */
        public void report(JsonCallback callback) {
            // Sampling runs before any work, so a rejected event is never constructed and uses no
            // sequence number.
            if (!SamplingUtils.shouldReport(domain, 1.0)) {
                return;
            }
            // Stored on the builder, so calling report again on the same builder replaces the
            // callback and creates a new event with a new sequence.
            this.callback = callback;
            StatsEvent event = new StatsEvent(this);
            try {
                if (jsonProcessor != null) {
                    // Writes into the json before getJson builds it, so populateJson, the callback
                    // and enrichJson can overwrite these entries later.
                    jsonProcessor.fillJson(event.json);
                } else {
                    new TimestampedStats().fillJson(event.json);
                }

            } catch (Throwable throwable) {
                LogUtils.logError(StringHelper.getString(""), throwable);
            }
            // The event is reported even when filling failed, since that failure is only logged.
            AdReporter.report(event, domain);
        }

        public StatsEventBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public StatsEventBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }
    }
}
