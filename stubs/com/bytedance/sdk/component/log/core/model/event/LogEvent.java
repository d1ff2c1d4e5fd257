// Stand-in for the ad SDK's LogEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.log.core.model.event;

public class LogEvent {
}
