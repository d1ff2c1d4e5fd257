// Stand-in for the ad SDK's Scheduler, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.bidding.filter.task;

import android.os.Handler;

import com.bytedance.msdk.core.adinfo.AdSlotConfig;

/** Runs a slot's delayed task on a handler after the slot's wait time, or at once when asked. */
public interface Scheduler {
    void schedule(Handler handler, AdSlotConfig ad, FlaggedRunnable task);

    void runNow();
}
