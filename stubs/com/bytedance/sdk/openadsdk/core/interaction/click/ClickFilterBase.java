// Stand-in for the ad SDK's ClickFilterBase: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.click;

public class ClickFilterBase {
    public boolean ad;
    public java.lang.Object clickInfo;
    public java.lang.Object context;
    public int handle(java.util.Map<java.lang.String, java.lang.Object> p0, com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback p1) { return 0; }
}
