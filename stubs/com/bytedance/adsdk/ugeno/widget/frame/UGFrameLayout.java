// Stand-in for the ad SDK's UGFrameLayout: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout {
}
