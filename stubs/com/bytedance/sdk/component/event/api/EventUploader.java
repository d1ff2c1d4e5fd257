// Stand-in for the ad SDK's EventUploader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.api;

public interface EventUploader {
    default void upload(java.util.List<com.bytedance.sdk.component.event.api.CacheItem> p0, com.bytedance.sdk.component.event.api.UploadCallback p1) {}
}
