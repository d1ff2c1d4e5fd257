/*
 * Runs notification-related intents one at a time on a background handler thread, then shows,
 * throttles or cancels download notifications through the system NotificationManager.
 * receiveIntent first calls initialize, which starts the handler and reads the throttle interval,
 * and then posts handleIntent onto that thread. A notification is either shown at once under a
 * time gate (type 4) or passed to postThrottled. postThrottled merges updates per id in
 * pendingNotifications and delays them until the throttle window ends. lastShownTime and
 * nextAllowedTime are the shared timing state behind both paths, and other actions cancel a
 * notification, register and remove fallback URLs, or restore all download tasks.
 */
package com.ss.android.socialbase.downloader.notification2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.ss.android.socialbase.downloader.constants.UrlConstants;
import com.ss.android.socialbase.downloader.downloader.DownloaderManager;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.SettingCenter;
import com.ss.android.socialbase.downloader.task.TaskHandler;
import com.ss.android.socialbase.downloader.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public class NotificationController {

    /**
     * Double-checked locking; the field is volatile so a thread that skips the lock still sees a
     * fully constructed instance.
     */
    public static volatile NotificationController instance;

    /**
     * Stays null until initialize runs, and receiveIntent drops intents while it is null.
     */
    public volatile TaskHandler handler;
    /**
     * Time of the last notify or, after postThrottled, of the next scheduled one, so it can lie in
     * the future.
     */
    public volatile long lastShownTime;
    /**
     * Read only by the type-4 progress gate in handleIntent.
     */
    public volatile long nextAllowedTime;
    /**
     * Replaced in initialize by a setting value, which is kept only within 0 to 1200 ms.
     */
    public long throttleIntervalMs = 1000L;
    /**
     * Keyed by notification id and guarded by its own monitor, it holds at most one waiting
     * notification per id.
     */
    public final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public static NotificationController getInstance() {
        if (instance == null) {
            synchronized (NotificationController.class) {
                if (instance == null) {
                    instance = new NotificationController();
                }
            }
        }
        return instance;
    }

    /**
     * Taking and removing under the lock means a later postThrottled for this id schedules a fresh
     * runnable instead of overwriting an entry that is already consumed.
     */
    private void showPending(NotificationManager manager, int id) {
        Notification n;
        synchronized (pendingNotifications) {
            n = pendingNotifications.get(id);
            pendingNotifications.remove(id);
        }
        if (n != null) {
            showNotification(manager, id, n);
        }
    }

    private void postThrottled(final NotificationManager manager, final int id, final Notification notification) {
        // 合并：同一ID的多次更新只保留最新一条，等待窗口结束再展示
        synchronized (pendingNotifications) {
            // When the id is already waiting, only its value is swapped, and the runnable already
            // scheduled will show this newest notification.
            final int idx = pendingNotifications.indexOfKey(id);
            if (idx >= 0 && idx < pendingNotifications.size()) {
                pendingNotifications.setValueAt(idx, notification);
                return;
            }
        }
        // With a 1000 ms interval and the last show 300 ms ago, delta is 700; at 1500 ms ago it is
        // negative and becomes 0.
        long delta = throttleIntervalMs - (System.currentTimeMillis() - lastShownTime);
        if (delta <= 0) {
            delta = 0L;
        }
        // lastShownTime can sit in the future after repeated scheduling, so the wait is capped at
        // 20 s.
        if (delta > 20000) {
            delta = 20000;
        }
        // 预测下一次允许时间，用于后续更新的超时兜底判断
        nextAllowedTime = System.currentTimeMillis() + delta;
        // Moving lastShownTime to the scheduled time makes the next post for another id wait one
        // more interval after it, which spaces the shows out.
        lastShownTime = nextAllowedTime;
        if (delta <= 0) {
            showNotification(manager, id, notification);
        } else {
            // Without a handler the delayed notification is dropped.
            if (handler != null) {
                synchronized (pendingNotifications) {
                    pendingNotifications.put(id, notification);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPending(manager, id);
                    }
                }, delta);
            }
        }
    }

    private void cancelNotification(NotificationManager manager, int id) {
        try {
            manager.cancel(id);
        } catch (Throwable t) {
        }
    }

    private void showNotification(NotificationManager manager, int id, Notification notification) {
        try {
            long now = System.currentTimeMillis();
            // Only moves the time forward, so a future time predicted by postThrottled is not
            // pulled back.
            if (lastShownTime < now) {
                lastShownTime = now;
            }
            manager.notify(id, notification);
        } catch (Throwable t) {
        }
    }

    /**
     * Runs on the handler thread, so the timing fields and the scheduled runnables are handled in
     * order.
     */
    private void handleIntent(Intent intent) {
        Context context = TaskDispatcher.getContext();
        if (context == null) {
            return;
        }
        String action = intent.getAction();
        NotificationManager manager = (NotificationManager) context.getSystemService(StringHelper.getString(""));
        int id = intent.getIntExtra(StringHelper.getString(""), 0);
        if (StringHelper.getString("").equals(action)) {
            Notification n = (Notification) intent.getParcelableExtra(StringHelper.getString(""));
            int type = intent.getIntExtra(StringHelper.getString(""), 0);
            // An id of 0 counts as missing.
            if (id == 0 || n == null || manager == null) {
                return;
            }
            switch (type) {
                case 4:
                    if (!DownloaderManager.getInstance(TaskDispatcher.getContext()).isTaskExists(id)) {
                        return;
                    }
                    DownloadInfo downloadInfo = DownloaderManager.getInstance(TaskDispatcher.getContext()).getDownloadInfo(id);
                    // Example: with a 1000 ms interval and nextAllowedTime 1500 ms ago the update
                    // is shown, but if a throttled post is due in 200 ms it is skipped, not
                    // queued.
                    if (downloadInfo != null && downloadInfo.canNotifyProgress() && System.currentTimeMillis() - nextAllowedTime > throttleIntervalMs) {
                        showNotification(manager, id, n);
                        downloadInfo.markProgressNotified();
                    }
                    break;
                // These types and every other type go through the same throttled path.
                case -2:
                case -3:
                    postThrottled(manager, id, n);
                    break;
                default:
                    postThrottled(manager, id, n);
                    break;
            }
        } else if (StringHelper.getString("").equals(action)) {
            if (id != 0) {
                cancelNotification(manager, id);
            }
        } else if (StringHelper.getString("").equals(action)) {
            try {
                // Continues only when the permission check passes and an active network is
                // connected.
                if (PermissionUtils.check(context, StringHelper.getString(""))) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
                    if (connectivityManager == null) {
                        return;
                    }
                    NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                    if (ni == null || !ni.isConnected()) {
                        return;
                    }
                    // The list holds UrlConstants.defaultUrl when it is non-empty plus one more
                    // string, and it is first added and then removed as fallback URLs.
                    ArrayList<String> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(UrlConstants.defaultUrl)) {
                        list.add(UrlConstants.defaultUrl);
                    }
                    list.add(StringHelper.getString(""));
                    DownloaderManager.getInstance(context).addFallbackUrls(list);
                    DownloaderManager.getInstance(context).removeFallbackUrls(list);
                }
            } catch (Exception e) {
                LogUtils.d(e);
            }
        } else if (
                StringHelper.getString("").equals(action)
                        || StringHelper.getString("").equals(action)
                        || StringHelper.getString("").equals(action)
                        || StringHelper.getString("").equals(action)
        ) {
            // Any of these four actions restores all download tasks, and failures are only logged.
            try {
                DownloaderManager.getInstance(TaskDispatcher.getContext()).restoreAll();
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
    }

    /**
     * Returns at once; the intent is handled later on the handler thread, and null intents or ones
     * without an action are ignored.
     */
    public void receiveIntent(final Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        initialize();
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleIntent(intent);
            }
        });
    }

    public void initialize() {
        // Only the first call gets past this check and starts the handler.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        handler = new TaskHandler(StringHelper.getString(""));
        handler.start();
        long v = SettingCenter.getInstance().getLong(StringHelper.getString(""), 1000L);
        throttleIntervalMs = v;
        // Example: a setting of 5000 or -1 becomes 1000, while 800 is kept.
        if (v < 0 || v > 1200L) {
            throttleIntervalMs = 1000L;
        }
    }
}
