// Stand-in for the ad SDK's mediated ad model: what a mediated load hands back; no mediated ad is ever loaded.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class hc {
}
