// Stand-in for the ad SDK's action scheduler, whose action handlers the SDK's action module registers by host: none is
// registered here, so a scheduled request runs no handler.
package com.bytedance.sdk.component.flow.schedule;

import com.bytedance.sdk.component.flow.callback.ScheduleCallback;
import com.bytedance.sdk.component.mk.request.NetRequest;

public class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(String host, NetRequest request, ScheduleCallback callback) {
    }
}
