// Stand-in for the ad SDK's WebPageRenderer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.adclick;

public class WebPageRenderer {
}
