// Stand-in for the ad SDK's EventCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.report.event;

public class EventCallback {
}
