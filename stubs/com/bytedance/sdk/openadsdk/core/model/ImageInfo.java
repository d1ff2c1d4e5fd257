// Stand-in for the ad SDK's ImageInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.model;

public class ImageInfo {
    public java.lang.String getUrl() { return null; }
}
