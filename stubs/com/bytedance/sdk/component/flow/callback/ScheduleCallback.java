// Stand-in for the ad SDK's ScheduleCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.callback;

public class ScheduleCallback {
}
