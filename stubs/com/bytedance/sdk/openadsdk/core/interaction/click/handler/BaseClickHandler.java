// Stand-in for the ad SDK's BaseClickHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.click.handler;

public class BaseClickHandler {
    public int handle(java.util.Map<java.lang.String, java.lang.Object> p0, com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback p1) { return 0; }
}
