// Stand-in for the ad SDK's host-side ad event listener, handed on to the ad.
package com.bytedance.sdk.openadsdk.ad.common.listener;

public interface AdEventListener {
}
