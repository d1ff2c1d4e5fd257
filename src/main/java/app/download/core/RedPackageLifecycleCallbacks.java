/*
 * Tracks the current activity through a weak reference and decides on each resume whether to
 * auto-show the red package dialog. The resume check runs an ordered chain of gates and ends with
 * a numeric result code, which is logged. Only code 200 shows the dialog, and it also records in
 * preferences that the dialog was shown. The check reads and writes three booleans on the shared
 * ActivityTracker6 holder. Once any of them becomes true, every later resume returns 301 at the
 * first gate. Stop and destroy drop the reference only when it points at the activity being torn
 * down.
 */
package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sdk.globals.payment.bean.RedPackageConfig;

import java.lang.ref.WeakReference;

public class RedPackageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final ActivityTracker6 holder;

    public RedPackageLifecycleCallbacks(ActivityTracker6 holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A WeakReference lets the activity be collected after it finishes, even if the holder
        // lives longer.
        if (activity != null) {
            holder.activity = new WeakReference<>(activity);
        }

        int result;

        // Any flag set by an earlier resume short-circuits to 301. The config and preference
        // lookups below run only while all three flags are false.
        if (!holder.foreground && !holder.visible && !holder.launched) {
            RedPackageConfig config = SdkGlobals.Holder.INSTANCE.paymentConfig.getRedPackageConfig();
            // The config gates come first. A closed red package gives 305, and an open one without
            // auto-show gives 313.
            if (!RedPackageConfig.RedPackageHelper.open(config)) {
                result = 305;
            } else if (!RedPackageConfig.RedPackageHelper.isAutoShow(config)) {
                result = 313;
            } else {
                // The canonical name is lower-cased before matching. Anonymous and local classes
                // have no canonical name and fall through to 301.
                String activityName = activity.getClass().getCanonicalName();
                if (activityName != null) {
                    activityName = activityName.toLowerCase();
                    Logger2.info(StringHelper.getString("") + activityName);
                    // A match with any listed fragment excludes this activity with 302.
                    if (activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString("")) || activityName.contains(StringHelper.getString(""))
                            || activityName.contains(StringHelper.getString(""))) {
                        result = 302;
                    } else {
                        String activityClassName = activity.getClass().getName();
                        // This check uses getName rather than the canonical name and does not
                        // lower-case it. It therefore also sees nested-class names containing '$',
                        // and it is case-sensitive.
                        if (activityClassName.contains(StringHelper.getString(""))) {
                            result = 312;
                        } else if (holder.visible = PrefsStore2.INSTANCE.isAgreed()) {
                            result = 306;
                        } else {
                            Context appContext = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
                            KotlinChecks.checkStateNotNull(appContext, StringHelper.getString(""));
                            // Reads the persisted shown flag that a 200 result writes, defaulting
                            // to false. A true value is cached in holder.foreground and gives 307.
                            Object storedFlag = PreferenceStore.Holder.INSTANCE.get(appContext, PrefsStore2.KEY_RESERVED, PrefsStore2.KEY_FLAG, false);
                            KotlinChecks.checkStateNotNull(storedFlag, StringHelper.getString(""));
                            holder.foreground = (Boolean) storedFlag;
                            if (holder.foreground) {
                                result = 307;
                            } else {
                                // A first launch is cached in holder.launched and gives 310, which
                                // also blocks later resumes in this process at the first gate.
                                holder.launched = PrefsStore2.INSTANCE.isFirstLaunch();
                                if (!holder.launched) {
                                    long lastTime = PrefsStore2.INSTANCE.getFirstLaunchTime();
                                    long currentTime = System.currentTimeMillis();
                                    long interval = RedPackageConfig.RedPackageHelper.getCountDownInterval(config);
                                    // The elapsed time since the first-launch time is taken in
                                    // whole seconds and compared with the countdown interval. For
                                    // example, with an interval of 60, a gap of 30,000 ms gives
                                    // 30, which is below 60, so the result is 309.
                                    long intervalMillis = Math.abs(currentTime - lastTime) / 1000;
                                    Logger2.verbose(StringHelper.getString("") + lastTime + StringHelper.getString("") + currentTime + StringHelper.getString("") + interval + StringHelper.getString("") + intervalMillis / 1000);
                                    if (intervalMillis < interval) {
                                        result = 309;
                                    } else {
                                        long validTime = RedPackageConfig.RedPackageHelper.getValidTime(config);
                                        long currentTime2 = System.currentTimeMillis();
                                        long pkgLastLaunchTime = PrefsStore2.INSTANCE.getFirstLaunchTime();
                                        long intervalMillis2 = currentTime2 - pkgLastLaunchTime;
                                        Logger2.verbose(StringHelper.getString("") + currentTime2 + StringHelper.getString("") + pkgLastLaunchTime + StringHelper.getString("") + validTime + StringHelper.getString("") + intervalMillis2 / 1000);
                                        // The validity check works in milliseconds, so validTime
                                        // is multiplied by 1000. For example, validTime 3600
                                        // allows 3,600,000 ms: a gap of 4,000,000 ms gives 308,
                                        // and a gap of 1,000,000 ms gives 200.
                                        if (intervalMillis2 > validTime * 1000) {
                                            result = 308;
                                        } else {
                                            result = 200;
                                        }
                                    }
                                } else {
                                    result = 310;
                                }
                            }
                        }
                    }
                } else {
                    result = 301;
                }
            }
        } else {
            result = 301;
        }


        Logger2.verbose(StringHelper.getString("") + result + StringHelper.getString("") + activity);

        // The flag is written before the dialog shows, so later resumes that reach the stored-flag
        // gate return 307 instead of showing it again.
        if (result == 200) {
            // 中文注释：记录已展示，之后不再自动展示
            Context appContext = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
            KotlinChecks.checkStateNotNull(appContext, StringHelper.getString(""));
            PreferenceStore.Holder.INSTANCE.put(appContext, PrefsStore2.KEY_RESERVED, PrefsStore2.KEY_FLAG, true);
            RedPackageDialogs.show(activity, StringHelper.getString(""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 清除页面引用
        if (holder.activity != null && holder.activity.get() != null) {
            if (holder.activity.get() == activity) {
                holder.activity.clear();
                holder.activity = null;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Repeats the stop-time guard. If the reference was already cleared on stop, this does
        // nothing.
        if (holder.activity != null && holder.activity.get() != null) {
            if (holder.activity.get() == activity) {
                holder.activity.clear();
                holder.activity = null;
            }
        }
    }
}
