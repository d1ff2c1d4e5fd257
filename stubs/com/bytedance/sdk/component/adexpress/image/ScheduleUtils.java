// Stand-in for the ad SDK's ScheduleUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.image;

public class ScheduleUtils {
}
