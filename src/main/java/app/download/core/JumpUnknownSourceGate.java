/*
 * Serializes install prompts on the main thread: tryJump either starts a prompt through
 * NotifyHelper.installDownloadedFile or queues the download id. processQueue, run by a delayed
 * pollRunnable, then takes queued ids one at a time. inProgress and lastShowTime, set by
 * startJump, decide whether a new request may go straight through, and tryJump re-posts calls that
 * arrive within a second of the last prompt.
 */
package app.download.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Queue;

public class JumpUnknownSourceGate {
    /**
     * Guarded by synchronizing on the queue itself; holds distinct download ids, oldest first.
     */
    public final Queue<Integer> pendingIds;
    public SoftReference<JumpUnknownSourceActivity> activityRef;
    /**
     * True once a prompt has started, and false again only when processQueue finds the queue
     * empty.
     */
    public boolean inProgress;
    public long lastShowTime;
    public Handler handler;
    public long pendingDelay;
    public Runnable pollRunnable;
    /**
     * Private so the one instance comes from SingletonHolder, which the JVM initializes lazily and
     * once on first access.
     */
    private JumpUnknownSourceGate() {
        this.pendingIds = new ArrayDeque<>();
        this.inProgress = false;
        // Bound to the main looper, so every delayed retry and poll runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.pollRunnable = new Runnable() {
            @Override
            public void run() {
                processQueue();
            }
        };
        com.ss.android.socialbase.downloader.d.d.d().d(new ProgressThrottledTask(this));
    }

    public static class SingletonHolder {
        public static final JumpUnknownSourceGate instance = new JumpUnknownSourceGate();
    }

    public int tryJump(final Context context, final int id, final boolean force) {
        // A forced call bypasses the one-second spacing, the queue and every other check.
        if (force) {
            return startJump(context, id, force);
        }
        // Within a second of the last prompt the same call is retried a second later and
        // re-checked; for example, a call 400 ms after a prompt runs again about 1.4 s after it.
        if (System.currentTimeMillis() - this.lastShowTime < 1000) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tryJump(context, id, force);
                }
            }, 1000);
            return 1;
        }

        if (com.ss.android.socialbase.downloader.d.d.d().hc()) {
            com.ss.android.socialbase.downloader.an.d.b(StringHelper.getString(""), StringHelper.getString(""));
            return startJump(context, id, force);
        }

        // When this guard reports true the id is dropped without being queued or shown, though the
        // caller still receives 1.
        if (UnknownSourceGuard.isJumpEnabled()) {
            return 1;
        }

        boolean isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // Below Android Q an idle gate with an empty queue shows the prompt at once; on Q and
        // later, ids are always queued here.
        if (this.pendingIds.isEmpty() && !this.inProgress && !isQ) {
            return startJump(context, id, force);
        }

        // Trimming runs before the new id is offered, so with the default limit of 3 a queue of 3
        // is left alone and then grows to 4.
        int maxCount = com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""), 3);
        synchronized (this.pendingIds) {
            while (this.pendingIds.size() > maxCount) {
                this.pendingIds.poll();
            }
        }

        // Below Q each queued request restarts the poll timer with the per-id timeout, 20000 ms by
        // default, so the queue drains only after that quiet period.
        if (!isQ) {
            this.handler.removeCallbacks(this.pollRunnable);
            long timeout = com.ss.android.socialbase.downloader.uo.d.d(id).d(StringHelper.getString(""), 20000L);
            this.handler.postDelayed(this.pollRunnable, timeout);
        }

        synchronized (this.pendingIds) {
            // Offering only absent ids keeps one entry per download even when tryJump is retried.
            if (!this.pendingIds.contains(id)) {
                this.pendingIds.offer(id);
            }
        }

        return 1;
    }

    /**
     * Does nothing on Android Q and later unless the hc() check passes, leaving queued ids in
     * place.
     */
    public final void processQueue() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || com.ss.android.socialbase.downloader.d.d.d().hc()) {
            Integer id;
            synchronized (this.pendingIds) {
                id = pendingIds.poll();
            }
            handler.removeCallbacks(pollRunnable);
            if (id != null) {
                Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
                // startJump is kept on the main thread: from another thread it is posted to the
                // handler, and on the main thread it runs inline.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            startJump(context, id, false);
                        }
                    });
                } else {
                    startJump(context, id, false);
                }
                // After each prompt the next poll uses a fixed 20000 ms delay, not the per-id
                // timeout used when queueing.
                handler.postDelayed(pollRunnable, 20000);
            } else {
                inProgress = false;
            }
        }
    }
    /**
     * lastShowTime is updated whatever the result, so even a failed attempt opens the one-second
     * window in tryJump; only a result of 1 marks a prompt in progress.
     */
    public final int startJump(Context context, int id, boolean force) {
        int result = NotifyHelper.installDownloadedFile(context, id, force);
        if (result == 1) {
            inProgress = true;
        }
        lastShowTime = System.currentTimeMillis();
        return result;
    }
}
