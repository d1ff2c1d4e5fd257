// Stand-in for the ad SDK's RemoteSettings: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings;

public class RemoteSettings {
    public int getReportLevel() { return 0; }
    public java.util.List<java.lang.String> getWhiteListUrls() { return null; }
    public boolean isNotRecordMode() { return false; }
}
