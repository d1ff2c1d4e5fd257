// Stand-in for the ad SDK's AdEventListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.bridge.listener;

public class AdEventListener {
}
