// Stand-in for the ad SDK's click callback step of an ad's click chain, which the reward screen is handed.
package com.bytedance.sdk.openadsdk.core.interaction.component.click;

public interface ClickCallback {
}
