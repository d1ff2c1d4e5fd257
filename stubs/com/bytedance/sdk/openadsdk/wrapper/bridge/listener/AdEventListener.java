// Stand-in for the ad SDK's listener of a mediation ad's events: no ad is shown, so it is never told anything.
package com.bytedance.sdk.openadsdk.wrapper.bridge.listener;

public interface AdEventListener {
}
