// Stand-in for the ad SDK's host of an interaction component: the ad view that holds it.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface InteractHost {
}
