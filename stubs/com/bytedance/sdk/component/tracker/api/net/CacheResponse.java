// Stand-in for the ad SDK's CacheResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.api.net;

public class CacheResponse {
    public void close() {}
    public java.lang.String getBody() { return null; }
    public int getCode() { return 0; }
    public boolean isSuccess() { return false; }
}
