// Stand-in for the crash SDK's activity tracker: keeps the name of the activity in front, for the reports.
package com.bytedance.report.db;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private boolean registered;
    public volatile String topActivity;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (!registered && context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
