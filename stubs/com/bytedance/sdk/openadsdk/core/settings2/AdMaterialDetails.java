// Stand-in for the ad SDK's AdMaterialDetails: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdMaterialDetails {
    public java.lang.Object getAdDesc() { return null; }
    public java.lang.Object getAdName() { return null; }
    public java.lang.Object getArray() { return null; }
    public java.lang.Object getImageList() { return null; }
    public java.lang.Object getImageUrl() { return null; }
    public java.lang.Object getLandingUrl() { return null; }
    public java.lang.String getLinkUrl() { return null; }
    public java.lang.Object getPackageName() { return null; }
    public java.lang.Object getRatio() { return null; }
}
