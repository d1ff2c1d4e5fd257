// Stand-in for the ad SDK's EmptyView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class EmptyView {
}
