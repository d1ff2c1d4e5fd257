/*
 * Watches a path for file events. When a file closed after writing has a name containing a fixed
 * string, it reports an ANR with type 200 and that file's path. Each report makes the observer
 * inactive, and a ResumeTask thread turns it back on 5000 ms later. A burst of writes therefore
 * yields one report per window.
 */
package com.bytedance.anr.monitor;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.core.NamedThread;

import app.download.core.StringHelper;

public class TraceFileObserver extends FileObserver {
    public final AnrMonitor owner;
    public final int timeoutMs;
    public volatile boolean active;

    /**
     * Throws IllegalArgumentException when monitor is null or path is empty; the FileObserver
     * superclass is built before this check runs.
     */
    public TraceFileObserver(AnrMonitor monitor, String path, int mask) {
        super(path, mask);
        this.timeoutMs = 5000;
        this.active = true;
        if (monitor != null && !TextUtils.isEmpty(path)) {
            this.owner = monitor;
        } else {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
    }

    public void onEvent(int event, String path) {
        if (this.active) {
            // 8 is FileObserver.CLOSE_WRITE
            if (event == 8 && !TextUtils.isEmpty(path) && path.contains(StringHelper.getString("")) && this.owner != null) {
                // active is cleared before reportAnr runs, so events arriving while the report is
                // made, and until ResumeTask finishes, are ignored.
                this.active = false;
                this.owner.reportAnr(200, StringHelper.getString("").concat(path), 80);
                (new TraceFileObserver.ResumeTask(5000)).start();
            }

        }
    }

    public final class ResumeTask extends NamedThread {
        public int time;

        public ResumeTask(int i) {
            super(StringHelper.getString(""));
            this.time = i;
        }

        /**
         * Sleeps for the given time on its own thread, then re-enables the observer;
         * SystemClock.sleep ignores interrupts, so the full delay always passes.
         */
        public void run() {
            SystemClock.sleep((long) this.time);
            TraceFileObserver.this.active = true;
        }
    }
}
