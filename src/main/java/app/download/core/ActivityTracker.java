/*
 * Keeps the shared ActivityStack up to date from Android lifecycle callbacks. On resume, an
 * activity is stored in the stack's map and becomes the current activity. On destroy, its map
 * entry is removed. On stop or destroy, the current activity is cleared if it is that one.
 * Created, started, paused and save-state callbacks do nothing, so the stack only reflects resumed
 * activities.
 */
package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityStack tracker;

    public ActivityTracker(ActivityStack activityStack) {
        this.tracker = activityStack;

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {


    }

    @Override
    public void onActivityStarted(Activity activity) {


    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A null activity is ignored; nothing is recorded and current is left as it was.
        if (activity == null) return;
        // Activities are keyed by the last part of their simple class name.
        String[] nameParts = activity.getClass().getSimpleName().split(StringHelper.getString(""));
        // A later resume of another instance with the same key replaces the earlier map entry.
        tracker.activityMap.put(nameParts[nameParts.length - 1], activity);
        // Only the currentActivity write is done under the ActivityStack class lock; the map put
        // above is outside it.
        synchronized (ActivityStack.class) {
            AppLog.logDebug(StringHelper.getString("") + activity);
            tracker.currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            if (tracker.activityMap.size() > 0) {
                String[] nameParts = activity.getClass().getSimpleName().split(StringHelper.getString(""));
                // The lookup is by name key, so destroying one instance also removes a newer
                // instance of the same class stored under that key.
                if ((Activity) tracker.activityMap.get(nameParts[nameParts.length - 1]) != null) {
                    tracker.activityMap.remove(nameParts[nameParts.length - 1]);
                }
            }
        }
        // This runs even when the map is empty or the activity is null, so current is always
        // cleared for the activity that was current.
        if (tracker.currentActivity == activity) {
            tracker.currentActivity = null;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLog.logDebug(StringHelper.getString("") + activity);
        // After a stop, no activity is current until the next resume sets one.
        if (tracker.currentActivity == activity) {
            tracker.currentActivity = null;
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    /** Hears of an activity that the tracker hands on (ActivityRunnable). */
    public interface Callback {
        void onActivity(Activity activity);
    }
}
