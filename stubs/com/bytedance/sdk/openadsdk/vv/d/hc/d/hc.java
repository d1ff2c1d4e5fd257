// Stand-in for the ad SDK's listener that the app sets on a rewarded video ad (ad service, not rebuilt): the ad keeps it.
package com.bytedance.sdk.openadsdk.vv.d.hc.d;

public class hc {
}
