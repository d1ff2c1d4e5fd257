/*
 * Sends app events to Umeng's MobclickAgent, writing a debug log line before each one, and reports
 * caught exceptions to Bugly's CrashReport. Event names are built from the id, a separator string
 * and the label, and each call fetches its Context from AppInitializer.Holder.INSTANCE. logError
 * and reportException build on the event methods, so each error they handle is also sent as an
 * analytics event.
 */
package app.download.core;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsLogger {
    public static final String TAG = StringHelper.getString("");

    public static void logEvent(String id, String label) {
        AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + id + StringHelper.getString("") + label);
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        // The label is sent twice: once inside the combined event name and once as the event's
        // value.
        MobclickAgent.onEvent(context, UiStringHelper.newBuilderWithString(id)
                .append(StringHelper.getString("")).append(label).toString(), label);
    }

    public static void logEventWithParams(String id, String label, Map<String, String> params) {
        AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + id + StringHelper.getString("") + label + StringHelper.getString("") + params);
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        MobclickAgent.onEvent(context, UiStringHelper.newBuilderWithString(id)
                .append(StringHelper.getString("")).append(label).toString(), params);
    }

    public static void onEvent(String id) {
        AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + id);
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        MobclickAgent.onEvent(context, id);
    }

    public static void logError(String tag, String data) {
        AppLog.logChunkedError(TAG, StringHelper.getString("") + tag + StringHelper.getString("") + data);
        // The data string becomes the only entry of a fresh map, so it reaches analytics as an
        // event parameter rather than as part of the name.
        Map<String, String> params = new HashMap<>();
        params.put(StringHelper.getString(""), data);
        logEventWithParams(StringHelper.getString(""), tag, params);
    }

    public static void reportException(Throwable exception) {
        // A null message still concatenates and appears as the text null.
        AppLog.logChunkedError(TAG, StringHelper.getString("") + exception.getMessage());
        String type = StringHelper.getString("");
        String message = StringHelper.getString("") + exception.getMessage();
        logEvent(type, message);
        CrashReport.postCatchedException(exception);
    }
}
