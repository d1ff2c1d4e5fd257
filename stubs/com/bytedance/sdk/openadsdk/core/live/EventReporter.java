// Stand-in for the ad SDK's live-streaming plug-in bridge: no live plug-in is loaded, so reports go nowhere.
package com.bytedance.sdk.openadsdk.core.live;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String key, boolean value) {
    }

    public int getState() {
        return 0;
    }

    public int load(com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback callback, boolean forceReload) {
        return 0;
    }

    public int open(String uri) {
        return 0;
    }

    public int getMode() {
        return 0;
    }

    public int getLiveState() {
        return 0;
    }

    public int getStatus() {
        return 0;
    }

    public int getOpenMode() {
        return 0;
    }

    public String getLiveSummaryInfo() {
        return "";
    }

    public String getVersion() {
        return "";
    }

    public void refresh() {
    }
}
