/*
 * Rate-limits JumpUnknownSourceGate's queue work. Each hc call returns at once when no ids are
 * pending. Otherwise it runs processQueue only if a full interval has passed since pendingDelay,
 * and if not, it schedules pollRunnable for the time that is left. b does nothing.
 */
package app.download.core;

public class ProgressThrottledTask implements com.ss.android.socialbase.downloader.d.d.d_2 {
    @Override
    public void b() {

    }

    public final JumpUnknownSourceGate target;

    public ProgressThrottledTask(JumpUnknownSourceGate target) {
        this.target = target;
    }

    @Override
    public void hc() {
        if (target.pendingIds.isEmpty()) return;

        // 120000 ms is the second argument to the lookup under a fixed key.
        long interval = com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""), 120000L);
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - target.pendingDelay;

        // For example, with an interval of 120000 and 45000 elapsed, pollRunnable is posted to run
        // in 75000 ms; the hasCallbacks check stops a second post from piling up.
        if (elapsed < interval) {
            if (!target.handler.hasCallbacks(target.pollRunnable)) {
                target.handler.postDelayed(target.pollRunnable, interval - elapsed);
            }
            return;
        }

        // The time is stamped before processQueue runs, so the next call measures from the start
        // of this run.
        target.pendingDelay = System.currentTimeMillis();
        target.processQueue();
    }

}
