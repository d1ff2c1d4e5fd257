// Stand-in for the mediation SDK's state snapshot for reports: the time it was taken.
package com.bytedance.msdk.stats;

import org.json.JSONObject;

public class StateTracker {
    public static JSONObject snapshot() {
        JSONObject state = new JSONObject();
        try {
            state.put("time", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return state;
    }
}
