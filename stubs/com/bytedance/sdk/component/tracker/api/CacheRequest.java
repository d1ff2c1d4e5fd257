// Stand-in for the ad SDK's CacheRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.api;

public class CacheRequest {
    public com.bytedance.sdk.component.tracker.api.CacheCipher getCacheCipher() { return null; }
    public static android.content.Context getContext() { return null; }
}
