// Stand-in for the ad SDK's mediation error model: what a failed mediated load reports; no members are called.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class d {
}
