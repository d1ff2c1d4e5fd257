// Stand-in for the ad SDK's ClickCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.component.click;

public class ClickCallback {
}
