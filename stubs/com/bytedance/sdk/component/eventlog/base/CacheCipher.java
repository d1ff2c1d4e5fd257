// Stand-in for the ad SDK's CacheCipher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base;

public class CacheCipher {
    public java.lang.String getCommonParam() { return null; }
    public com.bytedance.sdk.component.eventlog.base.RequestConfig getRequestConfig() { return null; }
    public boolean isEnabled() { return false; }
}
