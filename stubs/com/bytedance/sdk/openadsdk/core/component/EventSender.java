// Stand-in for the ad SDK's EventSender: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component;

public class EventSender {
}
