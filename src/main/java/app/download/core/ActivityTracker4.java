/*
 * Keeps process-wide static references to the context passed to init and to the most recently
 * created and resumed activities. Lifecycle callbacks that init registers on the Application keep
 * the activity fields up to date. init must run before getContext or getCurrentContext, because an
 * unset appContext makes both of them throw through KotlinChecks. Reads and writes of the activity
 * fields inside synchronized blocks lock the class object, so the getters see values written by
 * the callbacks. A created activity wins in getCurrentActivity until any activity reaches
 * onActivityResumed, which clears it.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 记录当前正在前台显示的Activity
 */
@SuppressLint("StaticFieldLeak")
public final class ActivityTracker4 {

    /**
     * Singleton used for the instance method getContext; every other member of the class is
     * static.
     */
    public static final ActivityTracker4 INSTANCE = new ActivityTracker4();

    /**
     * Set in onActivityCreated and cleared in onActivityResumed, so it is non-null only between an
     * activity's creation and the next resume of any activity.
     */
    public static Activity createdActivity;

    /**
     * Last activity passed to onActivityResumed; nothing in this class clears it, so it can still
     * refer to an activity that has since paused, stopped or been destroyed.
     */
    @Nullable
    public static Activity resumedActivity;

    /**
     * Stored exactly as given to init, not replaced by the application context, so it is whatever
     * Context the caller passed.
     */
    @NotNull
    public static Context appContext;

    @NotNull
    public final Context getContext() {
        Context it = appContext;
        // Throws when init has never run; if the helper returns, throw null raises a
        // NullPointerException, so this method never returns null.
        if (it == null) {
            KotlinChecks.throwUninitializedProperty(StringHelper.getString(StringHelper.getString("")));
            throw null;
        }
        return it;
    }

    /**
     * @return the last resumed activity
     */
    @Nullable
    public static final Activity getResumedActivity() {
        Activity activity = null;
        // Copies the field under the same class lock the lifecycle callbacks hold when writing it.
        synchronized (ActivityTracker4.class) {
            activity = resumedActivity;
        }
        return activity;
    }

    /**
     * @return the last resumed activity, or else the stored context
     */
    @Nullable
    public static final Context getCurrentContext() {
        Context context = null;
        synchronized (ActivityTracker4.class) {
            // Prefers the resumed activity and falls back to appContext, whose check throws if
            // init was not called, so despite @Nullable this method never returns null.
            if (resumedActivity != null) {
                context = resumedActivity;
            } else {
                context = appContext;
                if (context == null) {
                    KotlinChecks.throwUninitializedProperty(StringHelper.getString(StringHelper.getString("")));
                    throw null;
                }
            }
        }
        return context;
    }

    /**
     * @return the last created activity, or else the last resumed one
     */
    @Nullable
    public static final Activity getCurrentActivity() {
        Activity activity = null;
        synchronized (ActivityTracker4.class) {
            // Example: after onActivityCreated(B) while A is still resumed, this returns B; once B
            // resumes, createdActivity is cleared and B comes back through resumedActivity.
            activity = createdActivity != null ? createdActivity : resumedActivity;
        }
        return activity;
    }

    /**
     * Stores the context and registers callbacks that track created and resumed activities.
     * @param context
     */
    @JvmStatic
    public static final void init(@NotNull Context context) {
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        appContext = context;
        // registerActivityLifecycleCallbacks belongs to Application, so the application context is
        // cast to it; a null one fails with TypeMismatchException before the cast.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
        } else {
            ((Application)applicationContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                    synchronized (ActivityTracker4.class) {
                        // Written under the class lock so the synchronized getters read the value
                        // set here.
                        ActivityTracker4.createdActivity = activity;
                    }
                }

                // The started, paused, stopped, save-state and destroyed callbacks only check
                // their arguments and change no tracked state.
                public void onActivityStarted(@NotNull Activity activity) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                }

                public void onActivityResumed(@NotNull Activity activity) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                    synchronized (ActivityTracker4.class) {
                        ActivityTracker4.resumedActivity = activity;
                    }

                    // Clearing it makes getCurrentActivity fall back to resumedActivity once the
                    // new activity is in the foreground.
                    ActivityTracker4.createdActivity = null;
                }

                public void onActivityPaused(@NotNull Activity activity) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                }

                public void onActivityStopped(@NotNull Activity activity) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                }

                public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                    KotlinChecks.checkArgumentNotNull(outState, StringHelper.getString(StringHelper.getString("")));
                }

                public void onActivityDestroyed(@NotNull Activity activity) {
                    KotlinChecks.checkArgumentNotNull(activity, StringHelper.getString(StringHelper.getString("")));
                }
            });
        }
    }
}
