// Stand-in for the ad SDK's TTBaseVideoActivity: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity {
}
