// Stand-in for the ad SDK's EventHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.handler.chain;

public interface EventHandler {
    default boolean handle(java.util.Map<java.lang.String, java.lang.Object> p0) { return false; }
}
