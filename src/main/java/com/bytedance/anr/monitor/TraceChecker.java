/*
 * Polls for an ANR after a TraceChecker is created. The constructor records the trace file's
 * modification time and schedules run repeatedly through MessageDispatcher, with a one-time task
 * that clears done after 4500 ms. Each run calls reportAnr, with type 200 and the trace path when
 * the file exists and is readable, or type 100 and no path otherwise.
 */
package com.bytedance.anr.monitor;

import com.bytedance.monitor.MessageDispatcher;
import com.bytedance.monitor.core.task.TaskConfig;

import java.io.File;

import app.download.core.StringHelper;

public class TraceChecker implements Runnable {
    public final AnrMonitor owner;
    public long traceTime;
    public volatile boolean done = false;
    public Runnable resetTask = new Runnable() {
        public void run() {
            TraceChecker.this.done = false;
        }
    };

    public TraceChecker(AnrMonitor monitor) {
        this.owner = monitor;
        this.traceTime = this.readTraceTime();
        TaskConfig.configure(2L);
        MessageDispatcher.getInstance().schedule(4500L, this.resetTask);
        MessageDispatcher.getInstance().scheduleRepeated(5000L, this, 40, 5000L);
    }

    private long readTraceTime() {
        File file = new File(StringHelper.getString(""));
        if (file.exists()) {
            return file.lastModified();
        }
        return 0L;
    }

    private boolean traceFileReadable() {
        File file = new File(StringHelper.getString(""));
        return file.exists() && file.canRead();
    }

    public void run() {
        if (!this.done) {
            int type = 100;
            String tracePath = null;
            if (this.traceFileReadable()) {
                type = 200;
                tracePath = StringHelper.getString("");
            }

            // A successful report sets done, so later runs return at once; only resetTask clears
            // it, and that task is scheduled once.
            if (this.owner.reportAnr(type, tracePath, 25)) {
                this.done = true;
            }
        }

    }
}
