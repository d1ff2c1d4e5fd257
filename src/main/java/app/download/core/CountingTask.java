/*
 * Countdown that writes the number of elapsed intervals into the tracker's backgroundStartTime on
 * each tick and on finish.
 */
package app.download.core;

public class CountingTask extends CountdownTask {
    public final ForegroundTracker tracker;
    public final long totalMillis;

    public CountingTask(ForegroundTracker tracker, int id, long totalMillis, int interval) {
        super(id, totalMillis, interval);
        this.tracker = tracker;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is divided by interval using integer division: with totalMillis 10000,
        // interval 1000 and 7000 left, this stores 3.
        tracker.backgroundStartTime = (totalMillis - millisUntilFinished) / interval;
    }

    @Override
    public void onFinish() {
        // On finish it stores the full count, 10 in that example, whatever the last tick stored.
        tracker.backgroundStartTime = totalMillis / interval;
    }
}
