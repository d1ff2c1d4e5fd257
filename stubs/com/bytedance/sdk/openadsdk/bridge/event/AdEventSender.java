// Stand-in for the ad SDK's AdEventSender: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge.event;

public class AdEventSender {
}
