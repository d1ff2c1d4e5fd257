/*
 * Ties a callback to one activity, so running this Runnable, for example after posting it to a
 * handler, calls onActivity with that activity.
 */
package app.download.core;

import android.app.Activity;

public class ActivityRunnable2 implements Runnable {

    public final ActivityHost2.ActivityCallback callback;
    public final Activity activity;

    public ActivityRunnable2(ActivityHost2.ActivityCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        callback.onActivity(activity);
    }

}
