/*
 * Keeps a process-wide registry of NotificationEntry objects keyed by id, and turns show and
 * cancel requests into intents for DownloadNotificationService. For each request, a settings
 * integer decides whether the service is started or the intent is given to NotificationController.
 * If building or sending throws, the controller path is tried when that setting is positive.
 * Progress sends (visibility 4) are limited to one per id per second through lastSentTimes, and
 * DownloadNotificationService reads the registry when it frees a foreground slot.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.notification2.NotificationController;
import com.ss.android.socialbase.downloader.downloader.DownloadStore;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;

public class NotificationCenter {

    public static final Object lock = new Object();
    public static volatile NotificationCenter instance;
    public final SparseArray<NotificationEntry> entries;
    public final long throttleMillis;
    public final Map<Integer, Long> lastSentTimes;
    public final Set<String> pendingKeys;

    public NotificationCenter() {
        this.throttleMillis = 1000L;
        this.lastSentTimes = new HashMap<>();
        this.pendingKeys = new HashSet<>();
        this.entries = new SparseArray<>();
    }

    /**
     * Lazy singleton using double-checked locking on the volatile field.
     */
    public static NotificationCenter getInstance() {
        if (instance == null) {
            synchronized (NotificationCenter.class) {
                if (instance == null) {
                    instance = new NotificationCenter();
                }
            }
        }
        return instance;
    }

    public static boolean isNotifiableStatus(int status) {
        // Status 3 counts as notifiable, and updateTaskState writes 3, so a task it marks still
        // passes isNotifiableTask.
        return status == 1 || status == 3;
    }

    public static boolean isNotifiableTask(DownloadInfo info) {
        return info.canShowNotification() && isNotifiableStatus(info.getNotificationVisibility());
    }

    /**
     * Removes the entry from the registry before asking the service to cancel. Id 0 never reaches
     * the service.
     */
    public void cancelNotificationById(int id) {
        takeEntry(id);
        if (id != 0) {
            getInstance().startNotificationService(id);
        }
    }

    /**
     * The intent carries only the action and the id. A positive setting routes it to
     * NotificationController instead of starting the service.
     */
    public void startNotificationService(int id) {
        Context context = TaskDispatcher.getAppContext();
        if (context != null && id != 0) {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            boolean after27 = false;
            try {
                intent.setAction(StringHelper.getString(""));
                intent.putExtra(StringHelper.getString(""), id);
                after27 = DownloadSettings.getInstance().getInt(StringHelper.getString("")) > 0;
                if (!after27) {
                    context.startService(intent);
                } else {
                    NotificationController.getInstance().receiveIntent(intent);
                }
            } catch (Throwable e) {
                mq.d(e);
                if (DownloadSettings.getInstance().getInt(StringHelper.getString("")) > 0) {
                    NotificationController.getInstance().receiveIntent(intent);
                }
            }
        }
    }

    public NotificationEntry getEntry(int entryId) {
        if (entryId == 0) {
            return null;
        } else {
            synchronized (this.entries) {
                return this.entries.get(entryId);
            }
        }
    }

    public void putEntry(NotificationEntry entry) {
        if (entry != null) {
            synchronized (this.entries) {
                this.entries.put(entry.getId(), entry);
            }
        }
    }

    /**
     * Removes and returns the entry. Returns null for id 0 or when no entry is stored.
     */
    public NotificationEntry takeEntry(int entryId) {
        if (entryId == 0) {
            return null;
        } else {
            synchronized (this.entries) {
                NotificationEntry entry = this.entries.get(entryId);
                if (entry != null) {
                    this.entries.remove(entryId);
                    Logger.debug(StringHelper.getString("") + entryId);
                }
                return entry;
            }
        }
    }

    /**
     * Returns the registry itself rather than a copy, so changes made through the result change
     * the stored entries.
     */
    public SparseArray<NotificationEntry> getEntries() {
        synchronized (this.entries) {
            return this.entries;
        }
    }

    public void sendNotification(int id, int visibility, Notification notification) {
        Context context = TaskDispatcher.getAppContext();
        if (context != null && id != 0 && notification != null) {
            // Progress throttle: sends at t=0 and t=600 ms for the same id keep only the first,
            // and a send at t=1200 goes out. The time is recorded before the intent is sent.
            // Because of Math.abs, a clock that moved back by less than a second also blocks the
            // send.
            if (visibility == 4) {
                synchronized (this.lastSentTimes) {
                    Long lastSent = this.lastSentTimes.get(id);
                    long now = System.currentTimeMillis();
                    if (lastSent != null && Math.abs(now - lastSent) < 1000L) {
                        return;
                    }

                    this.lastSentTimes.put(id, now);
                }
            }

            Intent intent = new Intent(context, DownloadNotificationService.class);
            boolean after27 = false;
            try {
                intent.setAction(StringHelper.getString(""));
                intent.putExtra(StringHelper.getString(""), visibility);
                intent.putExtra(StringHelper.getString(""), id);
                // The service reads these three extras in its show branch: visibility, id and the
                // notification.
                intent.putExtra(StringHelper.getString(""), notification);
                after27 = DownloadSettings.getInstance().getInt(StringHelper.getString("")) > 0;
                if (!after27) {
                    context.startService(intent);
                } else {
                    NotificationController.getInstance().receiveIntent(intent);
                }
            } catch (Throwable e) {
                mq.d(e);
                if (DownloadSettings.getInstance().getInt(StringHelper.getString("")) > 0) {
                    NotificationController.getInstance().receiveIntent(intent);
                }
            }
        }
    }

    public void cancelIfNotifiable(DownloadInfo info) {
        if (isNotifiableTask(info)) {
            this.cancelNotificationById(info.getId());
        }

    }

    /**
     * Looks up the task, then marks and cancels it. Unknown ids do nothing.
     */
    public void cancelTaskNotification(int id) {
        DownloadInfo info = Downloader.getInstance(TaskDispatcher.getAppContext()).getDownloadInfo(id);
        if (info != null) {
            this.updateTaskState(info);
            this.cancelIfNotifiable(info);
        }
    }

    /**
     * Only tasks that may show notifications are set to visibility 3 and saved. A SQLiteException
     * from the store is caught, so cancelIfNotifiable still runs.
     */
    public void updateTaskState(DownloadInfo info) {
        DownloadStore store = TaskDispatcher.getDownloadStore();
        if (store != null) {
            if (info.canShowNotification()) {
                info.setNotificationVisibility(3);

                try {
                    store.updateDownloadInfo(info);
                } catch (SQLiteException e) {
                    mq.d(e);
                }
            }

        }
    }
}
