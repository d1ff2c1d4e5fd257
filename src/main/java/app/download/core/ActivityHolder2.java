/*
 * Process-wide singleton holding a SoftReference to an Activity; the collector may clear it, so
 * get() can return null.
 */
package app.download.core;

import android.app.Activity;

import java.lang.ref.SoftReference;

public class ActivityHolder2 {

    public static class Holder {
        public static final ActivityHolder2 INSTANCE = new ActivityHolder2();
    }

    public SoftReference<Activity> activityRef;
}
