/*
 * Tracks the application's activity lifecycle. Each started, resumed, paused, stopped and
 * destroyed callback posts its work to the handler that getHandler picks on first use, so the
 * handle* methods run in posting order on that handler's thread, not on the caller's. Started
 * activities are counted by toString() in startedActivityNames: when the count drops to zero the
 * app is marked background and foreground listeners are told, and the next start reports
 * foreground. Resumed activities are kept by hashCode and a weak reference, which
 * isActivityResumed, isWindowFocused and getResumedActivity read. Destroy events go to weakly held
 * render listeners and run the tasks queued for that activity with addPendingRunnable.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.adexpress.ExpressLifecycle;
import com.bytedance.sdk.component.kit.CodecProvider;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.config.ConfigReporter;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.bridge.FunctionFactory;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AppResumeNotifier;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.monitor.app.AppVisibility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import app.download.core.StringHelper;

/**
 * Registered as the application's lifecycle callbacks; onActivityCreated forwards to the delegate
 * at once and onActivitySaveInstanceState does nothing, while the other callbacks defer to a
 * handle* method.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    // 所有Activity都已停止时为true（应用处于后台）
    public final AtomicBoolean inBackground = new AtomicBoolean(false);
    /**
     * Wall-clock milliseconds of the first resume in the current session; it is divided by 1000
     * when reported in handleSessionEnd.
     */
    public static long sessionStartTime;
    /**
     * Set when the background session report runs, just before it is sent in seconds.
     */
    public static long sessionEndTime;
    /**
     * Static, so every tracker instance shares it; it is cleared by the session report task so
     * that the next resume starts a new session time.
     */
    public static boolean sessionStarted;
    // mainHandler 采用懒加载方式获取
    public Handler mainHandler;

    /**
     * Called on the handler thread: onForeground when a start follows a background state,
     * onBackground when the last started activity stops.
     */
    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    // 保存当前处于resumed状态的activity hashCode
    public final HashSet<Integer> resumedActivityHashes = new HashSet<>();

    // Activity销毁时执行的任务
    public SparseArray<Set<Runnable>> pendingRunnables = new SparseArray<>();

    /**
     * Runs on the handler thread in this order: it records the activity hash, tells the resume
     * callback and the delegate, starts session timing, then stores the activity as the latest
     * resumed one.
     */
    private void handleActivityResumed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.add(activity.hashCode());
        }

        ResumeListener cb = resumeCallback;
        if (cb != null) {
            cb.onResumed();
        }

        Application.ActivityLifecycleCallbacks ext = this.delegateCallbacks;
        if (ext != null) {
            ext.onActivityResumed(activity);
        }

        ConfigReporter.trigger(SdkContext.getContext(), Integer.parseInt(StringHelper.getString("")));

        // Only the first resume after a session ends sets the start time, so later resumes in the
        // same foreground period keep it until handleSessionEnd clears the flag.
        if (sessionStarted == false) {
            sessionStartTime = System.currentTimeMillis();
            sessionStarted = true;
        }

        AppResumeNotifier.notifyResume();

        // Kept weakly so it does not keep a finished activity alive; each resume replaces it, so
        // it points at the most recently resumed activity.
        resumedActivity = new WeakReference<>(activity);

        // Usage recording and intent handling are skipped entirely while tracking is disabled.
        if (!SdkSettings2.getInstance().isTrackingDisabled()) {
            if (activity != null && activity.getComponentName() != null) {
                UsageStats.getInstance().recordResume(activity.getComponentName().getClassName());
            }
            if (activity != null && activity.getIntent() != null) {
                AdStateSource.getInstance().handleIntent(activity.getIntent());
            }
        }
    }

    /**
     * Pausing only forwards to the delegate and records usage; the activity stays in
     * resumedActivityHashes until it is destroyed.
     */
    private void handleActivityPaused(@ForbidWrapParam Activity activity) {
        ResumeListener cb = resumeCallback;

        Application.ActivityLifecycleCallbacks ext = this.delegateCallbacks;
        if (ext != null) {
            ext.onActivityPaused(activity);
        }

        if (!SdkSettings2.getInstance().isTrackingDisabled()) {
            if (activity != null && activity.getComponentName() != null) {
                UsageStats.getInstance().recordPause(activity.getComponentName().getClassName());
            }
        }
    }

    private void handleActivityStarted(@ForbidWrapParam Activity activity) {
        // inBackground is true only after the last started activity stopped, so this fires once
        // per return to foreground; listeners run before the flag is cleared below, so during
        // onForeground isAppBackground still reports true.
        if (inBackground.get() == true) { // 应用从后台切回前台
            notifyForegroundChanged(true);
        }

        // An instance already in the list is not added twice. An activity that starts while
        // another is still started does not reset the flag or call AppVisibility again.
        if (!startedActivityNames.contains(activity.toString())) {
            startedActivityNames.add(activity.toString());
            inBackground.set(false);

            AppVisibility.onAppForeground();
        }

        // 上次停止的Activity再次启动
        if (stoppedActivity != null && stoppedActivity.get() != null && stoppedActivity.get() == activity) {
            reportPreviousSession();
        }

        ResumeListener cb = resumeCallback;

        Application.ActivityLifecycleCallbacks ext = this.delegateCallbacks;
        if (ext != null) {
            ext.onActivityStarted(activity);
        }

        ViewUtils.updateRestrictedState(activity);
    }

    /**
     * Removes the activity's name from the list. When the list becomes empty it sets the
     * background flag, updates AppVisibility and calls the listeners. It then reports the session
     * if the app now counts as background.
     */
    private void handleActivityStopped(@ForbidWrapParam Activity activity) {
        if (startedActivityNames.contains(activity.toString())) {
            startedActivityNames.remove(activity.toString());
            // Example: A and B started, A stops leaving size 1, nothing happens; B stops leaving
            // size 0, the app goes to background.
            if (startedActivityNames.size() == 0) {
                inBackground.set(true);

                AppVisibility.onAppBackground();

                notifyForegroundChanged(false);
            }
        }

        // Read by handleActivityStarted to spot the same activity coming back.
        stoppedActivity = new WeakReference<>(activity);

        ResumeListener cb = resumeCallback;

        Application.ActivityLifecycleCallbacks ext = this.delegateCallbacks;
        if (ext != null) {
            ext.onActivityStopped(activity);
        }

        // 上报
        handleSessionEnd();

        // Called on every stop, not just when the app goes to background.
        AutoService.load(CodecProvider.class).onStop();
    }

    /**
     * Runs its check on the main-thread executor. It reads a stored timestamp, and if that is
     * positive and less than a day old and two stored strings are non-empty, it removes one stored
     * entry and reports the elapsed time with those strings.
     */
    private void reportPreviousSession() {
        if (SdkSettings2.getInstance().isTrackingDisabled()) {
            return;
        }

        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            public void run() {
                KeyValueStore store = FeatureSwitches.getStore();
                long previousSessionTime = store.getLong(StringHelper.getString(""), 0L);
                // A missing timestamp reads as 0 and ends the check here.
                if (previousSessionTime <= 0) {
                    return;
                }

                long interval = System.currentTimeMillis() - previousSessionTime;
                // The bounds are 0 and 86,400,000 ms. Example: stored 10:00:00 and now 10:05:00
                // gives 300,000 ms, which is reported; a clock set backwards gives a negative
                // interval, which is skipped.
                if (interval < 1000 * 3600 * 24 && interval > 0) {
                    String creativeId = store.getString(StringHelper.getString(""), "");
                    String extra = store.getString(StringHelper.getString(""), "");
                    if (!TextUtils.isEmpty(creativeId) && !TextUtils.isEmpty(extra)) {
                        store.remove(StringHelper.getString(""));
                        EventLogger.reportTimedEvent(interval, creativeId, extra);
                    }
                }
            }
        });
    }

    /**
     * Runs on the handler thread. It drops the activity from the resumed set, notifies the
     * delegate and render listeners, clears resumedActivity if it is this activity, then runs and
     * discards the tasks queued for it.
     */
    private void handleActivityDestroyed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.remove(activity.hashCode());
        }

        ResumeListener cb = resumeCallback;

        Application.ActivityLifecycleCallbacks ext = this.delegateCallbacks;
        if (ext != null) {
            ext.onActivityDestroyed(activity);
        }

        // References whose listener has been collected are skipped but stay in the list. Each
        // listener's Throwable is logged, so one failing listener does not stop the rest.
        if (renderListeners != null && renderListeners.size() > 0) {
            Iterator<WeakReference<ExpressLifecycle>> iterator = renderListeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<ExpressLifecycle> container = iterator.next();
                if (container != null && container.get() != null) {
                    try {
                        container.get().onActivityDestroyed(activity);
                    } catch (Throwable t) {
                        LogUtils.logError(t);
                    }
                }
            }
        }

        // Identity check, so destroying some other activity leaves the latest resumed reference in
        // place.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            resumedActivity = null;
        }

        // 执行该Activity销毁时的任务
        if (activity != null) {
            int hashCode = activity.hashCode();
            // The lock is shared with addPendingRunnable, and the queued tasks run on the handler
            // thread while it is held.
            synchronized (pendingRunnables) {
                Set<Runnable> pendingSet = pendingRunnables.get(hashCode);
                if (pendingSet != null) {
                    Iterator<Runnable> iterator = pendingSet.iterator();
                    while (iterator.hasNext()) {
                        Runnable runnable = iterator.next();
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    // The whole set for this hash is dropped after running, so each queued task
                    // runs at most once.
                    pendingRunnables.remove(hashCode);
                }
            }
        }
    }

    // 应用进入后台时上报本次会话的起止时间
    private void handleSessionEnd() {
        // Does nothing when tracking is disabled. Otherwise it reports only when isAppBackground
        // is true, which may come from the bridge function as well as from the activity count.
        if (SdkSettings2.getInstance().isTrackingDisabled() ) {
            return;
        }

        if(isAppBackground() == true) {
            TaskExecutor.submit(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    sessionStarted = false;
                    sessionEndTime = System.currentTimeMillis();

                    // The third report value is 1 when MainHandler.sessionFlag is false at report
                    // time. The flag is then reset to false, so the next report also gives 1
                    // unless something sets the flag again.
                    boolean volatilePeriodInBackground = !MainHandler.sessionFlag.get();
                    AdStatsReporter.getInstance().reportSession(sessionStartTime / 1000, sessionEndTime / 1000, volatilePeriodInBackground ? 1 : 0);
                    MainHandler.sessionFlag.set(false);
                }
            });
        }
    }

    /**
     * foregroundCallback is called before the list. An Exception from any listener skips the
     * remaining ones for that event and is discarded.
     */
    private void notifyForegroundChanged(boolean isForeground) {
        try {
            if (isForeground) {
                if (foregroundCallback != null) {
                    foregroundCallback.onForeground();
                }

                for (ForegroundListener fore : foregroundListeners) {
                    if (fore != null) {
                        fore.onForeground();
                    }
                }
            } else {
                if (foregroundCallback != null) {
                    foregroundCallback.onBackground();
                }

                for (ForegroundListener fore : foregroundListeners) {
                    if (fore != null) {
                        fore.onBackground();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Its onResumed is called from handleActivityResumed on the handler thread.
     */
    public static interface ResumeListener {
        void onResumed();
    }

    /**
     * The bridge function, if set, is asked with request id 2 for a Boolean. Only a true result
     * overrides, so the bridge can force background but never foreground; null, false or an
     * exception falls back to the local flag.
     */
    private boolean isInBackground() {
        Function<SparseArray<Object>, Object> fn = SdkSettings2.getInstance().getBridgeFunction();
        if (fn != null) {
            try {
                Object result = fn.apply(FunctionFactory.create().withId(2).withReturnType(Boolean.class).build());
                if (result != null && (boolean) result) {
                    return true;
                }
            } catch (Exception e) {

            }
        }

        return inBackground.get();
    }

    /**
     * Chosen once on first use from the async-lifecycle setting; a later change to that setting
     * has no effect on this tracker.
     */
    private Handler getHandler() {
        if (mainHandler == null) {
            if (SdkContext.getConfig().isAsyncLifecycle()) {
                mainHandler = ThreadUtils.getHandler();
            } else {
                mainHandler = ThreadUtils.getMainHandler();
            }
        }

        return mainHandler;
    }

    // 外部注册的生命周期回调
    public volatile Application.ActivityLifecycleCallbacks delegateCallbacks;
    // 前后台切换回调
    public volatile ForegroundListener foregroundCallback;
    /**
     * Weak references, so registering does not keep a listener alive; copy-on-write so the destroy
     * loop can iterate while listeners are added or removed.
     */
    public volatile CopyOnWriteArrayList<WeakReference<ExpressLifecycle>> renderListeners = new CopyOnWriteArrayList<>();

    /**
     * Held strongly; addForegroundListener rejects entries already present by equals.
     */
    public volatile CopyOnWriteArrayList<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    /**
     * Entries are the activities' toString() values, changed only inside the handle* methods.
     */
    public final ArrayList<String> startedActivityNames = new ArrayList<>();

    public volatile WeakReference<Activity> resumedActivity;
    public volatile WeakReference<Activity> stoppedActivity;
    public volatile ResumeListener resumeCallback;

    /**
     * Runs synchronously on the calling thread, unlike the posted callbacks, so the delegate can
     * see a create before earlier posted events have run.
     */
    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {
        ResumeListener cb = resumeCallback;

        Application.ActivityLifecycleCallbacks ext = this.delegateCallbacks;
        if (ext != null) {
            ext.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(@ForbidWrapParam final Activity activity) {
        // The activity is captured by the runnable, so it stays reachable until the handler runs
        // it.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityStarted(activity);
            }
        });
    }

    @Override
    public void onActivityResumed(@ForbidWrapParam final Activity activity) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityResumed(activity);
            }
        });
    }

    @Override
    public void onActivityPaused(@ForbidWrapParam final Activity activity) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityPaused(activity);
            }
        });
    }

    @Override
    public void onActivityStopped(@ForbidWrapParam final Activity activity) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityStopped(activity);
            }
        });
    }

    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {
        // NOOP
    }

    @Override
    public void onActivityDestroyed(@ForbidWrapParam final Activity activity) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityDestroyed(activity);
            }
        });
    }

    /**
     * Only records a single-use entry in UsageStats; none of this tracker's own fields are reset.
     */
    public void resetState() {
        UsageStats stats = UsageStats.getInstance();
        stats.recordSingleUse();
    }

    public WeakReference<Activity> getResumedActivity() {
        return resumedActivity;
    }

    /**
     * Only one delegate is held; a new one replaces the previous one.
     */
    public void setDelegateCallbacks(Application.ActivityLifecycleCallbacks delegate) {
        this.delegateCallbacks = delegate;
    }

    /**
     * 监听Activity销毁事件
     */
    public void addRenderListener(ExpressLifecycle listener) {
        // No duplicate check: adding the same listener twice makes two entries, and
        // removeRenderListener removes only the first.
        WeakReference<ExpressLifecycle> finder = new WeakReference<>(listener);
        renderListeners.add(finder);
    }

    /**
     * 移除Activity销毁事件的监听
     */
    public boolean removeRenderListener(ExpressLifecycle listener) {
        // Matches by identity on the referenced listener and returns the list's remove result.
        for (WeakReference<ExpressLifecycle> reference : renderListeners) {
            if (reference != null && reference.get() == listener) {
                return renderListeners.remove(reference);
            }
        }
        return false;
    }

    /**
     * resume的监听回调
     */
    public void setResumeCallback(ResumeListener cb) {
        resumeCallback = cb;
    }

    /**
     * 清除resume的监听回调
     */
    public void clearResumeCallback() {
        if (resumeCallback != null) {
            resumeCallback = null;
        }
    }

    /**
     * 前后台切换的监听回调
     */
    public void setForegroundCallback(ForegroundListener cb) {
        foregroundCallback = cb;
    }

    /**
     * 添加前后台的监听回调
     */
    public void addForegroundListener(ForegroundListener listener) {
        // Checked by equals, so adding the same listener twice keeps a single entry.
        if (foregroundListeners.contains(listener)) {
            return;
        }

        foregroundListeners.add(listener);
    }

    public boolean isAppBackground() {
        return isInBackground();
    }

    /**
     * Matched by hashCode, added on resume and removed only on destroy.
     */
    public boolean isActivityResumed(@ForbidWrapParam Activity activity) {
        if (activity == null) {
            return false;
        }

        return resumedActivityHashes.contains(activity.hashCode());
    }

    /**
     * 添加在该activity销毁时执行的任务
     *
     * @param activity - Activity变量
     * @param runnable - 待执行的任务
     * @return 是否添加成功
     */
    public boolean addPendingRunnable(Activity activity, Runnable runnable) {
        // Tasks run once, in set order, when this activity is destroyed. A null activity is
        // refused and gives false.
        if (activity == null) {
            return false;
        }

        int hashCode = activity.hashCode();
        synchronized (pendingRunnables) {
            Set<Runnable> pendingSet = pendingRunnables.get(hashCode);
            if (pendingSet == null) {
                pendingSet = new HashSet<>();
                pendingRunnables.put(hashCode, pendingSet);
            }

            // Returns false when an equal runnable is already queued for this activity.
            return pendingSet.add(runnable);
        }
    }

    /**
     * 判断当前窗口是否获取焦点
     *
     * @param defValue - 无法判断时返回的默认值
     * @return 窗口获取焦点时为true
     */
    public boolean isWindowFocused(boolean defValue) {
        // The volatile field is read once into a local, so the null check and get() use the same
        // reference.
        WeakReference<Activity> resumed = this.resumedActivity;
        if (resumed == null) {
            return defValue;
        }

        Activity activity = resumed.get();
        if (activity == null) {
            return defValue;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return defValue;
        }

        // Reflects the decor view's focus at call time; the default is returned only when there is
        // no resumed activity or no window.
        return window.getDecorView().hasWindowFocus();
    }
}
