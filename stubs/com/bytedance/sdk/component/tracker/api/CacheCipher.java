// Stand-in for the ad SDK's CacheCipher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.api;

public class CacheCipher {
    public com.bytedance.sdk.component.tracker.api.net.NetRequest createRequest() { return null; }
    public java.util.concurrent.Executor getExecutor() { return null; }
    public java.lang.String getTimeout() { return null; }
    public int getTokenReplaceType() { return 0; }
    public boolean isEnabled() { return false; }
    public boolean isNetworkAvailable(android.content.Context p0) { return false; }
    public void report(org.json.JSONObject p0, org.json.JSONObject p1) {}
}
