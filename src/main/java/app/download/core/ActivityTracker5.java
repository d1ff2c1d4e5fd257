/*
 * Fills in the session's channel value the first time an Activity is created, then hands the
 * session to ActivityHookLoader.installProxy on a background thread. The shared AdConfig4 object
 * holds the state. Once its channel is non-empty, every later onActivityCreated returns at once,
 * so the work runs for one Activity only. The other lifecycle callbacks do nothing.
 */
package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * 监听 Activity 生命周期，在首个 Activity 创建时读取渠道标志并在后台处理。
 */
public class ActivityTracker5 implements Application.ActivityLifecycleCallbacks {

    public final ActivityHookLoader sessionReporter;

    public final AdConfig4 sessionInfo;

    public ActivityTracker5(ActivityHookLoader sessionReporter,
                            AdConfig4 sessionInfo) {
        this.sessionReporter = sessionReporter;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // 若渠道标志已存在，跳过
            if (!TextUtils.isEmpty(sessionInfo.channel)) {
                return;
            }

            // channel is set before the background task is queued, so the next created Activity
            // already sees it. If the result is empty or null, channel stays empty, and both the
            // read and the background task repeat on the next created Activity.
            String result = ActivityHookLoader.createAndReadValue(sessionInfo, activity);
            sessionInfo.channel = result;

            // 输出调试日志
            SdkHelper.logDebug(StringHelper.getString(""), StringHelper.getString("") + result);

            // 在后台线程中执行
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs off the main thread. Any Throwable here is logged and not rethrown,
                        // so a failure cannot reach the lifecycle callback.
                        ActivityHookLoader.installProxy(sessionReporter, sessionInfo);
                    } catch (Throwable e) {
                        SdkHelper.logError(StringHelper.getString("")
                                , Log.getStackTraceString(e));
                    }
                }
            });

        } catch (Throwable e) {
            // Catches failures from reading the channel, so an exception never propagates out of
            // the Activity's creation callback.
            SdkHelper.logDebugAlways(StringHelper.getString("")
                    , Log.getStackTraceString(e));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
