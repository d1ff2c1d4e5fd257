// Stand-in for the ad SDK's ExpressConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.config;

public class ExpressConfig {
    public int getMaxFallbackViews() { return 0; }
    public int getMaxReusableViews() { return 0; }
}
