// Stand-in for the ad SDK's CacheCipher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.model;

public class CacheCipher {
    public java.lang.Object getUploadConfig() { return null; }
    public boolean isLogEnabled() { return false; }
    public boolean isStatsEnabled() { return false; }
    public boolean isTraceEnabled() { return false; }
}
