// Stand-in for the ad SDK's mediation ad model k: no mediated ad is ever loaded, so it carries nothing.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class k {
}
