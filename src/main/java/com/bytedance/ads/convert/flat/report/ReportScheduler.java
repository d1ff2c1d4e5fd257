package com.bytedance.ads.convert.flat.report;

import android.util.Log;

import com.bytedance.ads.convert.BDConvert;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

import app.download.core.StringHelper;

public final class ReportScheduler {

    public static final ReportScheduler instance = new ReportScheduler();

    /**
     * Whether no activity is currently resumed.
     * Scheduled pings are skipped while this is true.
     */
    public static boolean paused = true;

    @Nullable
    public static Timer timer;

    public static int sequence = 1;

    public static final LifecycleListener lifecycleCallbacks = new LifecycleListener();

    public final synchronized void schedule(long delay) {

        if (timer != null) {
            timer.cancel(); // Cancel last timer if any
        }

        String startingTag = StringHelper.getString("");
        String startingMessage = StringHelper.getString("");
        if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
            Log.d(startingTag, startingMessage);
        }

        // Start new timer 
        timer = new Timer();
        TimerTask task = new ReportTask();
        // We'll be notified every 60000 ms
        // which corresponds to every 60s.
        timer.schedule(task, delay, 60_000);

        String startedTag = StringHelper.getString("");
        String startedMessage = StringHelper.getString("");
        if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
            Log.d(startedTag, startedMessage);
        }
    }
}
