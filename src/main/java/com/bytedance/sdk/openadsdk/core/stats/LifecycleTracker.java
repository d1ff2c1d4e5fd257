/*
 * Passes activity lifecycle changes from the SDK's shared ActivityLifecycleTracker to a single
 * LifecycleCallback. register installs a delegate on that tracker. Created, started, resumed,
 * stopped and destroyed events each clear the delegate before they notify the callback. A pause
 * only records which activity paused, so a later stop can tell whether the same activity stopped.
 * When the settings hold no tracker, both register and clearCallback return without doing
 * anything.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker;

import java.lang.ref.WeakReference;

import app.download.core.StringHelper;

public class LifecycleTracker {

    public interface LifecycleCallback {
        void onEvent(String event);

        void onVisibilityChanged(boolean isPreviousActivity);

        void onForeground();
    }

    /**
     * Passes null to the tracker, so this removes whatever delegate is installed, not only one
     * that this instance set.
     */
    private void clearCallback() {
        ActivityLifecycleTracker tracker = SdkSettings2.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setDelegateCallbacks(null);
    }

    public static void detach(LifecycleTracker instance) {
        instance.clearCallback();
    }

    /**
     * A null callback or a missing tracker returns at once and installs nothing.
     */
    public void register(LifecycleCallback callback) {
        if (callback == null) {
            return;
        }
        ActivityLifecycleTracker tracker =
                SdkSettings2.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setDelegateCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Held weakly so the paused activity can still be garbage-collected; this is the only
            // state the delegate keeps, and nothing resets it.
            public WeakReference<Object> pausedActivity;

            // True only when activity is non-null and is the same instance, compared by identity,
            // that was last passed to onActivityPaused and has not yet been collected.
            private boolean isSameAsPaused(@ForbidWrapParam Activity activity) {
                if (activity == null) {
                    return false;
                }
                WeakReference<Object> pausedReference = pausedActivity;
                if (pausedReference == null) {
                    return false;
                }
                return activity == pausedReference.get();
            }

            @Override
            public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {
                // The delegate is cleared before the callback runs, so a callback that calls
                // register again installs a fresh delegate that this clear does not undo.
                LifecycleTracker.detach(LifecycleTracker.this);
                callback.onEvent(StringHelper.getString(""));
            }

            @Override
            public void onActivityStarted(@ForbidWrapParam Activity activity) {
                LifecycleTracker.detach(LifecycleTracker.this);
                callback.onEvent(StringHelper.getString(""));
            }

            @Override
            public void onActivityResumed(@ForbidWrapParam Activity activity) {
                LifecycleTracker.detach(LifecycleTracker.this);
                callback.onForeground();
            }

            @Override
            public void onActivityPaused(@ForbidWrapParam Activity activity) {
                // This does not detach, because a pause is only noted so that the following stop
                // can compare against it.
                pausedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStopped(@ForbidWrapParam Activity activity) {
                LifecycleTracker.detach(LifecycleTracker.this);
                // Pause A and then stop A gives true; pause A and then stop B, or a stop with no
                // earlier pause, gives false.
                callback.onVisibilityChanged(isSameAsPaused(activity));
            }

            @Override
            public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
                LifecycleTracker.detach(LifecycleTracker.this);
                callback.onEvent(StringHelper.getString(""));
            }
        });
    }
}
