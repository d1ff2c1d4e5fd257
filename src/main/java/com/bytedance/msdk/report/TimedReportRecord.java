/*
 * Builds lighter records whose payload holds the builder's type, the raw value, the process name
 * and the current wall-clock time formatted with a fixed US-locale pattern. Each record gets a
 * fresh random UUID as its session key, unlike the shared session id used by
 * ReportRecord.buildReport. Build errors are added to an embedded log string when one exists and
 * recorded in CacheStats, and the partial payload is returned.
 */
package com.bytedance.msdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.helper.CacheStats;
import com.bytedance.msdk.network.ThreadRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 带计时的 ReportRecord
 */
public class TimedReportRecord extends ReportRecord {

    /**
     * Locale.US keeps the formatted digits and month names the same whatever the device locale is.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(StringHelper.getString(""), Locale.US);

    public TimedReportRecord(String sessionKey, JSONObject value) {
        super(sessionKey, value);
    }

    public static TimedReportRecord create(Context context, ReportBuilder builder, JSONObject value) {
        // A new UUID per record, so no two timed records share a session key.
        return new TimedReportRecord(UUID.randomUUID().toString(), buildPayload(context, builder, value));
    }

    public static JSONObject buildPayload(Context context, ReportBuilder builder, JSONObject value) {
        JSONObject payload = new JSONObject();
        try {
            // A null builder makes this line throw. The catch then runs with an empty payload and
            // skips the CacheStats step.
            payload.putOpt(StringHelper.getString(""), builder.type);
            // putOpt skips a null value, so a missing value leaves its key out.
            payload.putOpt(StringHelper.getString(""), value);
            payload.putOpt(StringHelper.getString(""), ThreadRunner.getCurrentProcessName());
            payload.putOpt(StringHelper.getString(""), TIME_FORMAT.format(new Date()));
        } catch (Exception e) {
            try {
                // Only a nested object already in the payload can be annotated. If none is there,
                // the exception is recorded through CacheStats alone.
                JSONObject log = payload.optJSONObject(StringHelper.getString(""));
                if (log != null) {
                    String info = log.optString(StringHelper.getString(""));
                    if (!TextUtils.isEmpty(info)) {
                        JSONObject data = new JSONObject(info);
                        data.putOpt(StringHelper.getString(""), e.toString());
                        log.putOpt(StringHelper.getString(""), data.toString());
                    }
                }

                if (builder != null) {
                    JSONObject cacheStatsInfo = new JSONObject();
                    cacheStatsInfo.putOpt(StringHelper.getString(""), builder.extras.get(StringHelper.getString("")));
                    cacheStatsInfo.putOpt(StringHelper.getString(""), e.toString());
                    CacheStats.record(cacheStatsInfo);
                }
            } catch (Throwable throwable) {
                // ignore
            }
        }
        return payload;
    }

    @Override
    public String toString() {
        // Same layout as the parent's toString, but with this class's own prefix.
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(builder, sessionKey, '\'', "");
        builder.append(payload);
        builder.append('}');
        return builder.toString();
    }
}
