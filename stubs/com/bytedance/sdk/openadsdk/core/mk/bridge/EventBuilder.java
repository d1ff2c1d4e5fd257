// Stand-in for the ad SDK's EventBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

public class EventBuilder {
}
