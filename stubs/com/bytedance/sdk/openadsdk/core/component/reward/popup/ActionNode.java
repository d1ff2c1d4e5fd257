// Stand-in for the ad SDK's ActionNode: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

public class ActionNode {
}
