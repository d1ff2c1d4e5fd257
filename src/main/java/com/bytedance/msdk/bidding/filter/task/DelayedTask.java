/*
 * Posts a FlaggedRunnable on a handler to run after the slot's max wait time, and lets runNow
 * cancel that delay and run it at once. The task's finished flag keeps it from running twice.
 */
package com.bytedance.msdk.bidding.filter.task;

import android.os.Handler;

import com.bytedance.msdk.core.adinfo.AdSlotConfig;

import app.download.core.StringHelper;

public class DelayedTask implements Scheduler {

    public Handler handler;
    public FlaggedRunnable task;

    @Override
    public void runNow() {
        // Once the task has finished, for example because the delay already fired, runNow does
        // nothing.
        if (handler != null && task != null && !task.getFinished()) {
            // 尚未执行时，取消延时并立即执行
            handler.removeCallbacks(task);
            task.run();
        }
    }

    @Override
    public void schedule(Handler handler, AdSlotConfig ad, FlaggedRunnable task) {
        // The fields are stored even when the inputs are null, so runNow's own null checks decide
        // whether it acts.
        this.handler = handler;
        this.task = task;
        if (handler == null || task == null || ad == null) {
            return;
        }
        ad.getExtraParams().put(StringHelper.getString(""), false);
        this.handler.postDelayed(task, ad.getMaxWaitTime());
    }
}
