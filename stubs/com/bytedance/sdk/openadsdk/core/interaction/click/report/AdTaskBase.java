// Stand-in for the ad SDK's AdTaskBase: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.click.report;

public class AdTaskBase {
    public java.lang.Object ad;
    public int handle(java.util.Map<java.lang.String, java.lang.Object> p0, com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback p1) { return 0; }
}
