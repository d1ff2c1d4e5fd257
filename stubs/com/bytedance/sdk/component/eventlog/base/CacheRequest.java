// Stand-in for the ad SDK's CacheRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base;

public class CacheRequest {
    public com.bytedance.sdk.component.eventlog.base.CacheCipher getCacheCipher() { return null; }
}
