// Stand-in for the ad SDK's DrawFeedAdWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

public class DrawFeedAdWrapper {
}
