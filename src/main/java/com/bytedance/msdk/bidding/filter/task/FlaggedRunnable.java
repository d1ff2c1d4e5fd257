/*
 * Wraps a callback with a finished flag that DelayedTask reads. Running it marks the task finished
 * before the callback is called.
 */
package com.bytedance.msdk.bidding.filter.task;

import com.bytedance.msdk.core.adinfo.AdSlotConfig;

import app.download.core.StringHelper;

public class FlaggedRunnable implements Runnable {

    public Runnable callback;
    public AdSlotConfig ad;
    public boolean finished = false;

    public FlaggedRunnable(AdSlotConfig ad, Runnable callback) {
        this.ad = ad;
        this.callback = callback;
    }

    public boolean getFinished() {
        return finished;
    }

    @Override
    public void run() {
        // 延时时间到了
        if (ad != null && ad.getLoadType() == 4) {
            ad.getExtraParams().put(StringHelper.getString(""), true);
        }
        // The flag is set before the callback runs, so a runNow called from inside the callback
        // sees the task as finished.
        this.finished = true;
        if (callback != null) {
            callback.run();
        }
    }
}
