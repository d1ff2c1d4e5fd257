// Stand-in for the ad SDK's CacheEntry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry extends com.bytedance.sdk.openadsdk.core.nativeexpress.cache.TemplateEntry {
}
