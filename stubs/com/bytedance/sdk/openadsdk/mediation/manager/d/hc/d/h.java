// Stand-in for the ad SDK's mediation manager of a loaded ad (ad service, not rebuilt): it holds nothing.
package com.bytedance.sdk.openadsdk.mediation.manager.d.hc.d;

public class h {
}
