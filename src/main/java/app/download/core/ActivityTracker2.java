package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    public final ForegroundTracker tracker;

    public ActivityTracker2(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.startedCount++;

        if (tracker.startedCount == 1 && tracker.inBackground) {
            tracker.inBackground = false;
            ForegroundTracker.onReturnToForeground(tracker);
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ForegroundTracker t = this.tracker;
        int count = t.resumedCount - 1;
        t.resumedCount = count;
        if (count == 0) {
            t.allPaused = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++tracker.resumedCount;
        tracker.allPaused = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.startedCount--;
        if (tracker.startedCount == 0 && tracker.allPaused) {
            tracker.inBackground = true;
            tracker.handler.removeCallbacksAndMessages(null);
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
}
