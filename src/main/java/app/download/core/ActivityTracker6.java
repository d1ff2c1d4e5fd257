/*
 * Holds app-wide activity flags and a weak reference to an activity in one shared instance, which
 * the JVM creates when the nested holder class is first used.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityTracker6 {

    public boolean foreground = false;
    public boolean visible = false;
    public boolean launched = false;
    public WeakReference<Activity> activity;

    /**
     * Singleton holder for the lazy-initialized singleton instance.
     */
    public static class ActivityTrackerHolder {

        @SuppressLint("StaticFieldLeak")
        public static final ActivityTracker6 INSTANCE = new ActivityTracker6();
    }

}
