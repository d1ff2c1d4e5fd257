// Stand-in for the ad SDK's live-streaming plug-in bridge: no live plug-in is loaded, so reports go nowhere.
package com.bytedance.sdk.openadsdk.core.live;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String key, boolean value) {
    }

    // The user of the events, handed to the live plug-in: none is loaded.
    public void update(com.bytedance.sdk.openadsdk.config.TypeHolder user) {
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

    public void onRenderFinished(Object adModel) {
    }

    public void refresh() {
    }

    /** No live plug-in: no ad is a live ad, and an ad's events are not recorded. */
    public boolean isLiveAd(Object ad) {
        return false;
    }

    public boolean isSupported(Object ad) {
        return false;
    }

    // No live plug-in: no ad has a live state.
    public int getAdState(Object ad) {
        return 0;
    }

    public boolean isEnabled(Object ad) {
        return false;
    }

    public void recordEvent(Object ad) {
    }

    public void report(String event, Object ad, long duration) {
    }

    /** No live plug-in takes a click over: the low byte of the result is non-zero. */
    public int tryOpenLive(android.content.Context context, Object ad, java.util.Map<String, Object> extras) {
        return 1;
    }

    /** No live room: no state that continues through the listener. */
    public int checkLiveState(Object ad, com.bytedance.sdk.openadsdk.core.live.ad.AdShowListener listener, String tag) {
        return 0;
    }
}
