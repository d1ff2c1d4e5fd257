/*
 * Tracks failed downloads and schedules retries when the network changes, the app changes state,
 * or a per-task timer fires. Each failed task gets a TaskInfo in a SparseArray keyed by task id,
 * which holds its retry count, growing interval and a queued flag. activeCount counts queued
 * entries. Every trigger goes through scheduleCheck, which throttles and then posts a message to a
 * main-thread Handler. handleMessage then runs checkTasks or resumeTask on the shared executor,
 * and both end in processTask. processTask either resumes the download, hands it to the task list
 * handler, drops it, or re-queues it through dispatchTask.
 */
package com.ss.android.socialbase.downloader.impls;

import app.download.core.StringHelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DataCacheGenerator;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.downloader.TaskListHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.InsufficientSpaceException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.AppStateMonitor;
import com.ss.android.socialbase.downloader.setting.DownloadSettings;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Acts as the Handler callback for its own main-looper handler and listens for app activation
 * changes. Obtain it through getInstance, because the constructor registers listeners as a side
 * effect.
 */
public class NetworkRetryManager implements Handler.Callback, AppStateMonitor.StateListener {

    /**
     * Carries two kinds of messages: what 0 runs a batch check with arg1 as the trigger and arg2
     * as the force flag, and any other what is a task id to resume.
     */
    public final Handler handler;
    /**
     * Read once at construction. When true, dispatchTask also records an attempt and grows the
     * interval after handing a task to the callback.
     */
    public final boolean resumeEnabled;
    /**
     * Maps each task id to its retry state. Structural changes and the queued flag are done while
     * holding this array's own monitor.
     */
    public final SparseArray<TaskInfo> taskInfos;
    public static volatile NetworkRetryManager instance;
    /**
     * Optional external retry scheduler. createTaskInfo only sets retryEnabled when it is non-null
     * at creation time, so set it before tasks fail.
     */
    public static TaskCallback callback;
    /**
     * Number of TaskInfos whose queued flag is set. It is raised in dispatchTask, lowered in
     * processTask and clamped at zero, and scheduleCheck and checkTasks do nothing while it is
     * zero.
     */
    public int activeCount;
    public final Context context;
    /**
     * Time of the last accepted check. Unforced checks within 10000 ms of it are dropped.
     */
    public long lastCheckTime;
    /**
     * Filled lazily, either by the network-callback registration or by the first
     * currentNetworkType call.
     */
    public ConnectivityManager connectivityManager;

    public interface TaskCallback {
        /**
         * Receives the task, the interval taken before any reset, the wifi-only flag and the
         * trigger type passed to dispatchTask.
         */
        void scheduleRetry(DownloadInfo info, long intervalMs, boolean isWifiOnly, int currentNetworkType);
    }

    /**
     * Per-task retry policy read from task settings, plus mutable progress counters. Limits are
     * final, and counters change as processTask and dispatchTask run.
     */
    public static class TaskInfo {
        public final int taskId;
        public final int minNetworkType;
        public final int maxRetryCount;
        public final int baseIntervalMs;
        public final int intervalStepMs;
        public final boolean retryEnabled;
        /**
         * Parsed from a settings string, but dispatchTask compares these values against exception
         * error codes to decide whether an error is retryable.
         */
        public final int[] networkTypes;

        /**
         * Starts at baseIntervalMs and grows by intervalStepMs on each increaseInterval. With the
         * 60000 ms defaults it runs 60000, 120000, 180000 and so on.
         */
        public int currentIntervalMs;
        public int retryCount;
        public long lastAttemptTime;
        public boolean waitingForWifi;
        public boolean queued;

        public void resetInterval() {
            currentIntervalMs = baseIntervalMs;
        }

        public int getCurrentInterval() {
            return currentIntervalMs;
        }

        /**
         * Clamps the timings to a floor. A configured delay of 2 s arrives as 2000 ms and becomes
         * 3000, and a 1000 ms step becomes 5000.
         */
        public TaskInfo(int taskId, int minNetworkType, int maxRetryCount, int baseIntervalMs,
                        int intervalStepMs, boolean retryEnabled, int[] networkTypes) {
            if (baseIntervalMs < 3000) {
                baseIntervalMs = 3000;
            }
            if (intervalStepMs < 5000) {
                intervalStepMs = 5000;
            }
            this.taskId = taskId;
            this.minNetworkType = minNetworkType;
            this.maxRetryCount = maxRetryCount;
            this.baseIntervalMs = baseIntervalMs;
            this.intervalStepMs = intervalStepMs;
            this.retryEnabled = retryEnabled;
            this.networkTypes = networkTypes;
            this.currentIntervalMs = baseIntervalMs;
        }

        /**
         * Static accessors are used by the outer class to read or set the counters and flags. The
         * setters return the value they store.
         */
        public static int getRetryCount(TaskInfo taskInfo) {
            return taskInfo.retryCount;
        }

        public static boolean setWaitingForWifi(TaskInfo taskInfo, boolean waitingForWifi) {
            taskInfo.waitingForWifi = waitingForWifi;
            return waitingForWifi;
        }

        public static boolean isQueued(TaskInfo taskInfo) {
            return taskInfo.queued;
        }

        public static boolean setQueued(TaskInfo taskInfo, boolean queued) {
            taskInfo.queued = queued;
            return queued;
        }

        public synchronized void setLastAttemptTime(long time) {
            lastAttemptTime = time;
        }

        public synchronized void increaseInterval() {
            currentIntervalMs += intervalStepMs;
        }

        /**
         * Decides whether checkTasks should process this task now. It must be queued, its
         * minNetworkType must be at least the trigger type, and retries must remain. A task
         * waiting for wifi needs the current type 2. Unless forced, at least baseIntervalMs must
         * have passed since the last attempt. Example: base 3000, last attempt 2500 ms ago, not
         * forced gives false.
         */
        public boolean shouldExecute(long currentTime, int triggerType, int currentNetworkType, boolean force) {
            if (!queued) {
                Logger.debug(StringHelper.getString(""), StringHelper.getString(""));
                return false;
            }
            if (minNetworkType < triggerType) {
                return false;
            }
            if (retryCount >= maxRetryCount) {
                return false;
            }
            if (waitingForWifi && currentNetworkType != 2) {
                return false;
            }
            // The elapsed-time test uses the fixed base interval, not currentIntervalMs.
            return force || (currentTime - lastAttemptTime) >= baseIntervalMs;
        }

        public synchronized void incrementRetryCount() {
            retryCount++;
        }
    }

    /**
     * Static pass-throughs give the anonymous Runnable and NetworkCallback classes access to
     * instance state and private methods.
     */
    public static int getActiveCount(NetworkRetryManager networkRetryManager) {
        return networkRetryManager.activeCount;
    }

    public static ConnectivityManager setConnectivityManager(NetworkRetryManager networkRetryManager, ConnectivityManager connectivityManager2) {
        networkRetryManager.connectivityManager = connectivityManager2;
        return connectivityManager2;
    }

    public static Context getContext(NetworkRetryManager networkRetryManager) {
        return networkRetryManager.context;
    }

    public static ConnectivityManager getConnectivityManager(NetworkRetryManager networkRetryManager) {
        return networkRetryManager.connectivityManager;
    }

    public static int getNetworkType(NetworkRetryManager networkRetryManager) {
        return networkRetryManager.currentNetworkType();
    }

    public static SparseArray<TaskInfo> getTaskInfos(NetworkRetryManager networkRetryManager) {
        return networkRetryManager.taskInfos;
    }

    public static void scheduleCheckFor(NetworkRetryManager networkRetryManager, int triggerType, boolean force) {
        networkRetryManager.scheduleCheck(triggerType, force);
    }

    public static void processTaskFor(NetworkRetryManager networkRetryManager, int taskId, int triggerType, boolean increaseInterval) {
        networkRetryManager.processTask(taskId, triggerType, increaseInterval);
    }

    /**
     * Builds the handler on the main looper so messages arrive on the main thread. It then takes
     * the app context, optionally registers the network callback, reads the resume switch, and
     * subscribes to app state changes.
     */
    public NetworkRetryManager() {
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.taskInfos = new SparseArray<>();
        this.activeCount = 0;
        this.context = TaskDispatcher.getAppContext();
        registerNetworkCallback2();
        this.resumeEnabled = DownloadUtils.isResumeEnabled();
        AppStateMonitor.getInstance().addListener(this);
    }

    /**
     * Only when a global setting equals 1, this registers on the executor a callback for a default
     * NetworkRequest. Every onAvailable forces a check with trigger 1. Failures, including a null
     * context path, are logged rather than thrown.
     */
    private void registerNetworkCallback2() {
        if (DownloadSettings.getGlobal().optInt(StringHelper.getString(""), 0) == 1) {
            TaskDispatcher.getExecutor().execute(new Runnable() {
                public void run() {
                    try {
                        if (NetworkRetryManager.getContext(NetworkRetryManager.this) != null) {
                            NetworkRetryManager.setConnectivityManager(NetworkRetryManager.this, (ConnectivityManager) NetworkRetryManager.getContext(NetworkRetryManager.this).getApplicationContext().getSystemService(StringHelper.getString("")));
                            NetworkRetryManager.getConnectivityManager(NetworkRetryManager.this).registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                                public void onAvailable(Network network) {
                                    Logger.info(StringHelper.getString(""), StringHelper.getString(""));
                                    NetworkRetryManager.scheduleCheckFor(NetworkRetryManager.this, 1, true);
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                }
            });
        }
    }

    /**
     * Double-checked lazy singleton. The volatile field makes the constructed instance visible to
     * other threads once published.
     */
    public static NetworkRetryManager getInstance() {
        if (instance == null) {
            synchronized (NetworkRetryManager.class) {
                if (instance == null) {
                    instance = new NetworkRetryManager();
                }
            }
        }
        return instance;
    }

    public static void setTaskCallback(TaskCallback callback2) {
        callback = callback2;
    }

    /**
     * Only downloads whose MIME type equals the non-empty target constant enter retry tracking.
     * They are dispatched with the current network type as the trigger, where 0 means no network.
     */
    public void onTaskStarted(DownloadInfo info) {
        if (info != null && !TextUtils.isEmpty(DownloadConstants.TARGET_MIME_TYPE) && DownloadConstants.TARGET_MIME_TYPE.equals(info.getMimeType())) {
            // Treats a task as wifi-bound if it is wifi-only or flagged to resume on network.
            // Later this makes shouldExecute wait for network type 2.
            boolean wifiOnly = info.isOnlyWifi() || info.canResumeOnNetwork();
            int triggerType = currentNetworkType();
            dispatchTask(info, wifiOnly, triggerType);
        }
    }

    /**
     * Runs processTask off the main thread with the current network type as trigger and interval
     * growth enabled. This is the path for per-task handler messages.
     */
    public void resumeTask(int taskId) {
        TaskDispatcher.getExecutor().execute(new Runnable() {
            public void run() {
                try {
                    NetworkRetryManager.processTaskFor(NetworkRetryManager.this, taskId, NetworkRetryManager.getNetworkType(NetworkRetryManager.this), true);
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        });
    }

    /**
     * Trigger 2 with force bypasses the 10 s throttle and the interval check in shouldExecute.
     */
    public void forceCheck() {
        scheduleCheck(2, true);
    }

    @Override
    public void onDeactivated() {
        scheduleCheck(4, false);
    }

    @Override
    public void onActivated() {
        scheduleCheck(3, false);
    }

    public void onNetworkUnavailable() {
        scheduleCheck(5, false);
    }

    /**
     * Drops the check when nothing is queued or when an unforced call falls within 10 s of the
     * last accepted one. Otherwise it posts message 0 with a 2000 ms delay. Example: an unforced
     * call 4 s after the last check returns; one 12 s after is posted.
     */
    private void scheduleCheck(int triggerType, boolean force) {
        if (activeCount <= 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The throttle timestamp is read and written under the instance lock so concurrent
        // triggers accept at most one unforced check per window.
        synchronized (this) {
            if (force || currentTime - lastCheckTime >= 10000) {
                lastCheckTime = currentTime;
            } else {
                return;
            }
        }

        Logger.debug(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(triggerType).append(StringHelper.getString("")).append(force).append(StringHelper.getString("")).toString());

        // A forced check replaces any pending batch check, so only the latest forced request fires
        // after the delay.
        if (force) {
            handler.removeMessages(0);
        }

        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = triggerType;
        message.arg2 = force ? 1 : 0;
        handler.sendMessageDelayed(message, 2000);
    }

    /**
     * Here triggerType is a network type from currentNetworkType: 0 none, 1 connected non-wifi, 2
     * wifi. The method first dequeues the task, then branches on the stored download status. Only
     * status -1 leads to a retry attempt.
     */
    private void processTask(int taskId, int triggerType, boolean increaseInterval) {
        Context context = this.context;
        if (context == null) {
            return;
        }

        TaskInfo taskInfo;
        synchronized (taskInfos) {
            taskInfo = taskInfos.get(taskId);
            if (taskInfo == null) {
                return;
            }

            // Leaving the queue is tied to decrementing activeCount, which keeps the count equal
            // to the number of queued entries. The clamp guards against going below zero.
            if (TaskInfo.isQueued(taskInfo)) {
                TaskInfo.setQueued(taskInfo, false);
                activeCount--;
                if (activeCount < 0) {
                    activeCount = 0;
                }
            }
        }

        Logger.debug(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(taskId).append(StringHelper.getString("")).append(TaskInfo.getRetryCount(taskInfo)).append(StringHelper.getString("")).append(activeCount).toString());

        DownloadInfo cache = Downloader.getInstance(context).getDownloadInfo(taskId);
        // With no stored download info the entry is discarded, so later checks stop considering
        // it.
        if (cache == null) {
            removeTask(taskId);
            return;
        }

        Logger.verbose(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(taskId)));

        int statusCode = cache.getRealStatus();
        if (statusCode == -3 || statusCode == -4) {
            removeTask(taskId);
            return;
        }
        // Tasks in state -5, or paused (-2) with the flag set, are handed off and dropped here
        if (statusCode == -5 || (statusCode == -2 && cache.canResumeOnNetwork())) {
            if (statusCode == -2) {
                DataCacheGenerator dcg = Downloader.getInstance(TaskDispatcher.getAppContext()).getDataCacheGenerator();
                if (dcg != null) {
                    dcg.notifyStatusChanged(cache, 4, 3);
                }
            }
            TaskListHandler checker = TaskDispatcher.getTaskListHandler();
            if (checker != null) {
                checker.handle(Collections.singletonList(cache), 3);
            }
            removeTask(taskId);
            return;
        }

        // Any status other than -1 at this point leaves the TaskInfo in the map but unqueued, so
        // it waits for a new dispatchTask.
        if (statusCode != -1) {
            return;
        }

        boolean supportResume;
        // With no network, a direct resume is never tried. Tasks without callback-based retry stop
        // here, and others go back through dispatchTask.
        if (triggerType == 0) {
            if (!taskInfo.retryEnabled) {
                return;
            }
            supportResume = false;
        } else {
            supportResume = true;
        }
        BaseException extra = cache.getDownloadExtra();
        // For out-of-space failures, resuming is allowed only if isIncomplete reports enough free
        // space or the settings allow it anyway.
        if (supportResume && DownloadUtils.isInsufficientSpaceError(extra)) {
            supportResume = isIncomplete(cache, extra);
        }

        // Every path past this point counts as one retry, and dispatchTask refuses the task once
        // the count exceeds maxRetryCount.
        taskInfo.incrementRetryCount();
        if (supportResume) {
            Logger.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(taskInfo.taskId).toString());
            taskInfo.setLastAttemptTime(System.currentTimeMillis());
            if (increaseInterval) {
                taskInfo.increaseInterval();
            }
            // Copies the retry count onto the download before resuming, and resumes only if the
            // status is still -1.
            cache.setFailedResumeCount(TaskInfo.getRetryCount(taskInfo));
            if (cache.getStatus() == -1) {
                Downloader.getInstance(context).resume(cache.getId());
            }
        } else {
            if (increaseInterval) {
                taskInfo.increaseInterval();
            }
            // Re-queues the task, recomputing the wifi flag from the download's own settings
            // rather than reusing waitingForWifi.
            dispatchTask(cache, !cache.isOnlyWifi() && !cache.canResumeOnNetwork() ? false : true, triggerType);
        }
    }

    /**
     * Queues a failed task for retry. The download must carry an exception, and its retry count
     * must not exceed the limit. The error must be an out-of-space or transient error, or a
     * network pause with resume-on-network, or its code must appear in the task's configured list.
     * It then either hands the task to the callback, leaves it for batch checks, or posts a
     * per-task timer.
     */
    private void dispatchTask(DownloadInfo task, boolean isWifiOnly, int triggerType) {
        BaseException downloadExtra = task.getDownloadExtra();
        if (downloadExtra == null) {
            return;
        }
        TaskInfo taskInfo = getOrCreateTaskInfo(task.getId());
        int retryCount = TaskInfo.getRetryCount(taskInfo);

        // The limit test uses greater-than, so with maxRetryCount 60 a task at count 60 is still
        // queued. shouldExecute stops it at 60.
        if (retryCount > taskInfo.maxRetryCount) {
            Logger.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(taskInfo.taskId).append(StringHelper.getString("")).append(TaskInfo.getRetryCount(taskInfo)).append(StringHelper.getString("")).append(taskInfo.maxRetryCount).toString());
            return;
        }

        int errorCode = downloadExtra.getErrorCode();
        if (!DownloadUtils.isInsufficientSpaceError(downloadExtra) && !DownloadUtils.isTransientError(downloadExtra) && (!task.isPausedByNetwork() || !task.canResumeOnNetwork())) {
            if (!containsNetworkType(taskInfo, errorCode)) {
                return;
            }

            Logger.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(taskInfo.taskId).append(StringHelper.getString("")).append(errorCode).toString());
        }

        TaskInfo.setWaitingForWifi(taskInfo, isWifiOnly);

        // The queued check and activeCount increment happen together under the map lock, so
        // repeated dispatches count a task once.
        synchronized (taskInfos) {
            if (!TaskInfo.isQueued(taskInfo)) {
                TaskInfo.setQueued(taskInfo, true);
                activeCount++;
            }
        }

        // The interval is read before the reset below, so the callback receives the grown value
        // even when triggerType 0 resets the stored one.
        int intervalMs = taskInfo.getCurrentInterval();
        Logger.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(taskInfo.taskId).append(StringHelper.getString("")).append(intervalMs).append(StringHelper.getString("")).append(activeCount).toString());

        if (taskInfo.retryEnabled) {
            if (triggerType == 0) {
                taskInfo.resetInterval();
            }
            TaskCallback taskCallback = callback;
            if (taskCallback != null) {
                taskCallback.scheduleRetry(task, intervalMs, isWifiOnly, triggerType);
            }
            if (resumeEnabled) {
                taskInfo.setLastAttemptTime(System.currentTimeMillis());
                taskInfo.incrementRetryCount();
                taskInfo.increaseInterval();
            }
        } else if (isWifiOnly) {
            return;
        } else {
            // Removing earlier messages with this task's id keeps at most one pending timer per
            // task.
            handler.removeMessages(task.getId());
            handler.sendEmptyMessageDelayed(task.getId(), intervalMs);
        }
    }

    // Checks whether the free space at the save path is sufficient to retry
    private boolean isIncomplete(DownloadInfo task, BaseException err) {
        // Despite its name, this holds the free bytes available at the save path. It stays 0 if
        // the query throws.
        long downloadedBytes = 0;
        try {
            downloadedBytes = DownloadUtils.getAvailableSpace(task.getSavePath());
        } catch (BaseException e) {
            LogUtils.logException(e);
        }

        long expectedTotal = 0;
        // Needed bytes come from the exception when it reports them. Otherwise they are total
        // minus current bytes, for example 500 MB total and 200 MB done gives 300 MB.
        if (err instanceof InsufficientSpaceException) {
            expectedTotal = ((InsufficientSpaceException) err).getRequiredBytes();
        } else {
            expectedTotal = task.getTotalBytes() - task.getCurBytes();
        }

        if (downloadedBytes < expectedTotal) {
            DownloadSettings setting = DownloadSettings.forTask(task.getId());
            int keepOnResume = setting.optInt(StringHelper.getString(""), 0);
            // When free space is short and the per-task switch is 1, a retry is allowed only if
            // free space exceeds the retain threshold. The default is 100 MB. Example: 150 MB free
            // leaves 50 MB, giving true. 80 MB free leaves -20 MB, giving false.
            if (keepOnResume == 1) {
                if (downloadedBytes > 0) {
                    int retainMbThreshold = setting.optInt(StringHelper.getString(""), 100);
                    if (retainMbThreshold > 0) {
                        long retainBytesThreshold = ((long) retainMbThreshold) * 1024 * 1024;
                        long retainedBytes = downloadedBytes - retainBytesThreshold;
                        Logger.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(DownloadUtils.formatBytes(downloadedBytes)).append(StringHelper.getString("")).append(retainMbThreshold).append(StringHelper.getString("")).append(DownloadUtils.formatBytes(retainedBytes)).append(StringHelper.getString("")).toString());
                        if (retainedBytes <= 0) {
                            Logger.warn(StringHelper.getString(""), StringHelper.getString(""));
                            return false;
                        }
                    }
                    return true;
                } else {
                    // With no free space measured, a second task setting alone decides.
                    keepOnResume = setting.optInt(StringHelper.getString(""), 0);
                    return keepOnResume == 1;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null or empty list matches nothing, so only errors accepted by the other tests in
     * dispatchTask are retried.
     */
    private boolean containsNetworkType(TaskInfo taskInfo, int errorCode) {
        int[] networkTypes = taskInfo.networkTypes;
        if (networkTypes != null && networkTypes.length != 0) {
            for (int type : networkTypes) {
                if (type == errorCode) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps connectivity to 2 for a connected wifi network, 1 for any other connected network, and
     * 0 for no connection or any exception.
     */
    private int currentNetworkType() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) this.context.getApplicationContext().getSystemService(StringHelper.getString(""));
            }
            NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 2;
                }

                return 1;
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    private void removeTask(int taskId) {
        synchronized (taskInfos) {
            taskInfos.remove(taskId);
        }
    }

    /**
     * Splits on a configured separator. A single unparsable part makes the whole result null
     * rather than partial.
     */
    private int[] parseIntArray(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        int[] result = null;

        try {
            String[] parts = input.split(StringHelper.getString(""));
            if (parts.length > 0) {
                result = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    result[i] = Integer.parseInt(parts[i]);
                }
            }
        } catch (Throwable ignored) {
            result = null;
        }

        return result;
    }

    /**
     * Unsynchronized first lookup, then a re-check under the map lock so two threads never create
     * two TaskInfos for one id.
     */
    private TaskInfo getOrCreateTaskInfo(int taskId) {
        TaskInfo taskInfo = taskInfos.get(taskId);
        if (taskInfo == null) {
            synchronized (taskInfos) {
                taskInfo = taskInfos.get(taskId);
                if (taskInfo == null) {
                    taskInfo = createTaskInfo(taskId);
                }
                taskInfos.put(taskId, taskInfo);
            }
        }
        return taskInfo;
    }

    /**
     * Builds a task's policy from its settings, with defaults of 60 retries and 60 s delay and
     * step when the JSON block is missing. Seconds are converted to milliseconds here and then
     * clamped by the TaskInfo constructor.
     */
    private TaskInfo createTaskInfo(int taskId) {
        DownloadSettings setting = DownloadSettings.forTask(taskId);
        int minNetworkType = setting.optInt(StringHelper.getString(""), 0);
        JSONObject retryParams = setting.getJson(StringHelper.getString(""));
        int maxRetryCount = 60;
        int retryDelay = 60;
        int retryInterval = 60;
        boolean retryEnabled = false;
        int[] networkTypeLimits = null;
        if (retryParams != null) {
            maxRetryCount = retryParams.optInt(StringHelper.getString(""), 60);
            retryDelay = retryParams.optInt(StringHelper.getString(""), 60);
            retryInterval = retryParams.optInt(StringHelper.getString(""), 60);

            retryEnabled = callback != null && retryParams.optInt(StringHelper.getString(""), 0) == 1;

            String networkTypeString = retryParams.optString(StringHelper.getString(""));
            networkTypeLimits = parseIntArray(networkTypeString);
        }

        return new TaskInfo(taskId, minNetworkType, maxRetryCount, retryDelay * 1000, retryInterval * 1000, retryEnabled, networkTypeLimits);
    }

    /**
     * Runs on the executor. It does nothing while no tasks are queued or there is no network.
     */
    private void checkTasks(int triggerType, boolean isUserAction) {
        TaskDispatcher.getExecutor().execute(new Runnable() {
            public void run() {
                try {
                    if (NetworkRetryManager.getActiveCount(NetworkRetryManager.this) <= 0) {
                        return;
                    }

                    int currentNetwork = NetworkRetryManager.getNetworkType(NetworkRetryManager.this);

                    if (currentNetwork == 0) {
                        return;
                    }

                    Logger.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(NetworkRetryManager.getActiveCount(NetworkRetryManager.this)).toString());

                    long currentTime = System.currentTimeMillis();
                    ArrayList<TaskInfo> executableTasks = new ArrayList<>();

                    // Candidates are collected under the lock and processed afterwards.
                    // processTask can remove map entries, which would disturb this index-based
                    // loop.
                    synchronized (NetworkRetryManager.getTaskInfos(NetworkRetryManager.this)) {
                        for (int i = 0; i < NetworkRetryManager.getTaskInfos(NetworkRetryManager.this).size(); i++) {
                            TaskInfo task = NetworkRetryManager.getTaskInfos(NetworkRetryManager.this).valueAt(i);
                            if (task != null &&
                                    task.shouldExecute(currentTime, triggerType, currentNetwork, isUserAction)) {
                                if (isUserAction) {
                                    // A forced check restarts each selected task's growing
                                    // interval from its base value.
                                    task.resetInterval();
                                }
                                executableTasks.add(task);
                            }
                        }
                    }

                    if (executableTasks.size() > 0) {
                        for (TaskInfo task : executableTasks) {
                            NetworkRetryManager.processTaskFor(NetworkRetryManager.this, task.taskId, currentNetwork, false);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Always returns true so the handler treats every message as consumed.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            checkTasks(message.arg1, message.arg2 == 1);
        } else {
            Logger.debug(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(message.what).toString());

            resumeTask(message.what);
        }
        return true;
    }
}
