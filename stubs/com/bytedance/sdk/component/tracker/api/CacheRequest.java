// Stand-in for the ad SDK's CacheRequest as the event tracker sees it: the cache request the database calls take, with
// the tracker's cipher.
package com.bytedance.sdk.component.tracker.api;

public class CacheRequest extends com.bytedance.sdk.component.cache.api.CacheRequest {
    public com.bytedance.sdk.component.tracker.api.CacheCipher getCacheCipher() { return null; }
}
