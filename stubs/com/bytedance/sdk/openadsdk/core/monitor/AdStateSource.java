// Stand-in for the ad SDK's ad-state monitor: keeps the reports it is handed, nothing is sent.
package com.bytedance.sdk.openadsdk.core.monitor;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdStateSource {
    private static final AdStateSource INSTANCE = new AdStateSource();
    private final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    public static AdStateSource getInstance() {
        return INSTANCE;
    }

    public void report(JSONObject payload) {
        if (payload != null) {
            reports.add(payload);
        }
    }
}
