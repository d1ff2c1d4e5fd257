// Stand-in for the ad SDK's WebPageTarget: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.web.base.page;

public class WebPageTarget {
}
