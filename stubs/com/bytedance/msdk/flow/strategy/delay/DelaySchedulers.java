// Stand-in for the mediation SDK's choice of the delay before a slot's next load level: the slot's wait time.
package com.bytedance.msdk.flow.strategy.delay;

import com.bytedance.msdk.bidding.filter.task.DelayedTask;
import com.bytedance.msdk.bidding.filter.task.Scheduler;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;

public class DelaySchedulers {
    public static Scheduler create(AdSlotConfig config) {
        return new DelayedTask();
    }
}
