// Stand-in for the ad SDK's listener that a click chain's step hands on with the click: the steps here tell it nothing.
package com.bytedance.sdk.openadsdk.core.interaction.click;

public interface EventCallback {
}
