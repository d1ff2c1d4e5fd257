// Stand-in for the ad SDK's PrivacyConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.init.config.custom.data;

public class PrivacyConfig {
    public java.lang.Object getAllowedAdapters() { return null; }
    public java.lang.Object getDisallowedAdapters() { return null; }
    public java.lang.Object isAdAllowed() { return null; }
    public java.lang.Object isDataCollectionAllowed() { return null; }
    public java.lang.Object isPersonalized() { return null; }
}
