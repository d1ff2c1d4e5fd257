/*
 * Defers one callback: run hands the stored Activity to the stored ActivityTracker.Callback, so
 * the pair can be queued wherever a Runnable is accepted.
 */
package app.download.core;

import android.app.Activity;

public class ActivityRunnable implements Runnable {
    public final ActivityTracker.Callback callback;

    public final Activity activity;

    @Override
    public void run() {
        callback.onActivity(activity);
    }

    public ActivityRunnable(ActivityTracker.Callback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }
}
