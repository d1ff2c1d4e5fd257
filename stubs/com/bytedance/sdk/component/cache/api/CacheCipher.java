// Stand-in for the ad SDK's CacheCipher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.api;

public class CacheCipher {
    public java.lang.String decrypt(java.lang.String p0) { return null; }
    public boolean isLogEnabled() { return false; }
    public boolean isStatsEnabled() { return false; }
    public boolean isTraceEnabled() { return false; }
    public UploadConfig getUploadConfig() { return null; }
    public static class UploadConfig {
        public java.lang.String describe() { return null; }
    }
}
