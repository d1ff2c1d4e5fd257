// Stand-in for the ad SDK's ViewRectInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.tracking;

public class ViewRectInfo {
}
