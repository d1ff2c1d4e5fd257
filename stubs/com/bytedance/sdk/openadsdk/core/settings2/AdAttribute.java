// Stand-in for the ad SDK's AdAttribute: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdAttribute {
    public java.lang.Object getHash() { return null; }
    public int getHeight() { return 0; }
    public java.lang.String getPrivacyUrl() { return null; }
    public java.lang.String getUrl() { return null; }
    public int getWidth() { return 0; }
    public boolean isValid() { return false; }
}
