// Stand-in for the ad SDK's MaterialMeta: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.model;

public class MaterialMeta {
    public java.lang.String getUrl() { return null; }
}
