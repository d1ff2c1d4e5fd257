// Stand-in for the ad SDK's stats reporter: builds each task's request when handed it and keeps what it is given (also the
// live plug-in's open results, init results, callback costs and events); nothing is sent.
package com.bytedance.sdk.openadsdk.core.monitor;

import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdStatsReporter {
    private static final AdStatsReporter INSTANCE = new AdStatsReporter();
    private final List<Object> reports = new CopyOnWriteArrayList<>();

    public static AdStatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(EventTask task) {
        if (task == null) {
            return;
        }
        try {
            EventRequest request = task.buildRequest();
            if (request != null) {
                reports.add(request);
            }
        } catch (Exception ignored) {
        }
    }

    public void report(EventTask task, String tag) {
        report(task);
    }

    public void submit(EventTask task) {
        report(task);
    }

    public void submit(EventTask task, String tag) {
        report(task);
    }

    public void submit(EventTask task, String tag, boolean immediately) {
        report(task);
    }

    public void sendEvent(EventTask task) {
        report(task);
    }

    public void sendEvent(EventTask task, String tag) {
        report(task);
    }

    public void report(Object previousValue, Object value, String event, String tag, String label) {
        reports.add(Arrays.asList(previousValue, value, event, tag, label));
    }

    /** Keeps the result of an ad's load check: the slot, success, first byte time, check and total durations, ad type. */
    public static void reportLoadResult(com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo adSlot, boolean success,
            long firstByteTime, long checkDuration, long totalDuration, int adType) {
        INSTANCE.reports.add(Arrays.asList(adSlot == null ? null : adSlot.getSlotId(), success, firstByteTime, checkDuration,
                totalDuration, adType));
    }

    public void reportLog(String log, String tag) {
        reports.add(Arrays.asList(log, tag));
    }

    public void reportBlankScreen(org.json.JSONObject detail) {
        reports.add(detail);
    }

    public void reportError(String event, org.json.JSONObject extra, Throwable error) {
        reports.add(Arrays.asList(event, extra, error));
    }

    public void report(String event, String tag, int code, org.json.JSONObject extra) {
        reports.add(Arrays.asList(event, tag, code, extra));
    }

    public void reportException(String event, Throwable error) {
        reports.add(Arrays.asList(event, error));
    }

    /** Sends the reports held back until the settings came: nothing is sent here. */
    public void flush() {
    }

    // Marks the start of a plug-in call's record.
    public static void begin() {
        INSTANCE.reports.add(Arrays.asList("begin"));
    }

    public static void record(Object detail, org.json.JSONObject params) {
        INSTANCE.reports.add(Arrays.asList(detail, params));
    }

    public void reportSession(long startSeconds, long endSeconds, int backgroundFlag) {
        reports.add(Arrays.asList(startSeconds, endSeconds, backgroundFlag));
    }

    public void report(String packageName, int type, int versionCode, String url, int code, String message, long duration) {
        reports.add(Arrays.asList(packageName, type, versionCode, url, code, message, duration));
    }

    public void reportCryptoFailure(int code, long duration, String source) {
        reports.add(Arrays.asList(code, duration, source));
    }

    public void report(com.bytedance.sdk.openadsdk.core.settings2.AdModel ad, long duration, boolean success, boolean canceled) {
        reports.add(Arrays.asList(ad, duration, success, canceled));
    }

    public void reportOpenResult(JSONObject data) {
        reports.add(data);
    }

    public void reportInitResult(boolean success) {
        reports.add(success);
    }

    public void reportCallbackCost(com.bytedance.sdk.openadsdk.core.settings2.AdModel ad, long cost, boolean cached, boolean timedOut) {
        reports.add(Arrays.asList(ad, cost, cached, timedOut));
    }

    public void reportEvent(String event, JSONObject data, Throwable error) {
        reports.add(Arrays.asList(event, data, error));
    }
}
