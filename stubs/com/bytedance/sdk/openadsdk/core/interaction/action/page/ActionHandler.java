// Stand-in for the ad SDK's ActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.action.page;

public interface ActionHandler {
    default boolean handle(java.util.Map<java.lang.String, java.lang.Object> p0) { return false; }
}
