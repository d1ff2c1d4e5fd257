// Stand-in for the ad SDK's live plug-in stats reporter: keeps what it is given (open results, init results, callback
// costs, events); nothing is sent.
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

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

    public void report(AdModel ad, long duration, boolean success, boolean canceled) {
        reports.add(Arrays.asList(ad, duration, success, canceled));
    }

    public void reportOpenResult(JSONObject data) {
        reports.add(data);
    }

    public void reportInitResult(boolean success) {
        reports.add(success);
    }

    public void reportCallbackCost(AdModel ad, long cost, boolean cached, boolean timedOut) {
        reports.add(Arrays.asList(ad, cost, cached, timedOut));
    }

    public void reportEvent(String event, JSONObject data, Throwable error) {
        reports.add(Arrays.asList(event, data, error));
    }
}
