// Stand-in for the ad SDK's activity tracker: follows the application's activities once init is given the application
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kwad.sdk.utils.ReflectUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleRegistry INSTANCE = new ActivityLifecycleRegistry();
    private static final List<ActivityLifecycleCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedCount;

    private ActivityLifecycleRegistry() {
    }

    public static ActivityLifecycleRegistry getInstance() {
        return INSTANCE;
    }

    public static synchronized void init() {
        if (INSTANCE.application == null) {
            Object context = ReflectUtils.getApplicationContext();
            if (context instanceof Application) {
                INSTANCE.application = (Application) context;
                INSTANCE.application.registerActivityLifecycleCallbacks(INSTANCE);
            }
        }
    }

    public static void register(ActivityLifecycleCallback callback) {
        if (callback != null) {
            CALLBACKS.add(callback);
        }
    }

    public static boolean isAppOnForeground() {
        return INSTANCE.startedCount > 0;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (ActivityLifecycleCallback callback : CALLBACKS) {
                callback.onBackToForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (ActivityLifecycleCallback callback : CALLBACKS) {
                callback.onBackToBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
