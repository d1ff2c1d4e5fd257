// Stand-in for the ad SDK's action-flow schedule callback: the callers give one without members.
package com.bytedance.sdk.component.flow.callback;

public interface ScheduleCallback {
}
