// Stand-in for the ad SDK's EventMonitor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.api;

public class EventMonitor {
}
