// Stand-in for the ad SDK's event-log channel config: no host hands one in, so nothing is decrypted, logged or uploaded.
package com.bytedance.sdk.component.cache.api;

public class CacheCipher {
    public java.lang.String decrypt(java.lang.String p0) { return null; }
    public boolean isLogEnabled() { return false; }
    public boolean isStatsEnabled() { return false; }
    public boolean isTraceEnabled() { return false; }
    public UploadConfig getUploadConfig() { return null; }
    public boolean isEnabled() { return false; }
    public com.bytedance.sdk.component.eventlog.base.RequestConfig getRequestConfig() { return null; }
    public java.lang.String getCommonParam() { return null; }
    public static class UploadConfig {
        public java.lang.String describe() { return null; }
    }
}
