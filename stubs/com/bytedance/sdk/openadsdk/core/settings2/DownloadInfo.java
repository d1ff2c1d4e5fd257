// Stand-in for the ad SDK's DownloadInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class DownloadInfo {
    public java.lang.Object getDownloadUrl() { return null; }
    public java.lang.Object getMd5() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getPackageName() { return null; }
    public java.lang.Object getSize() { return null; }
    public java.lang.Object getVersion() { return null; }
}
