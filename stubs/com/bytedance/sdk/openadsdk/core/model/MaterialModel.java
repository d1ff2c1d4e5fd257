// Stand-in for the ad SDK's MaterialModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.model;

public class MaterialModel {
    public org.json.JSONObject getExtraJson() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.model.ImageInfo> getImageList() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.MaterialMeta getMaterialMeta() { return null; }
    public boolean getMaterialType() { return false; }
    public static boolean isUnsupported(com.bytedance.sdk.openadsdk.core.model.MaterialModel p0) { return false; }
}
