// Stand-in for the ad SDK's load tracker: the session each request was made in.
package com.bytedance.sdk.gromore.track;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoadTracker {
    private static final LoadTracker INSTANCE = new LoadTracker();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    public static LoadTracker getInstance() {
        return INSTANCE;
    }

    public void record(String requestId, String session) {
        if (requestId != null && session != null) {
            sessions.put(requestId, session);
        }
    }

    public String getSession(String requestId) {
        return requestId == null ? null : sessions.get(requestId);
    }
}
