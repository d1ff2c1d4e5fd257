// Stand-in for the ad SDK's CacheRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.model;

public class CacheRequest {
    public java.lang.Object getCipher() { return null; }
    public java.lang.String getName() { return null; }
}
