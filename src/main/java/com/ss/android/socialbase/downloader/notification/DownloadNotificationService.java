/*
 * Runs a background service that shows, throttles and cancels download notifications, and restarts
 * or re-checks downloads on network and system events. onStartCommand passes each intent to a
 * TaskHandler thread made in onCreate, and the intent's action picks the path: a show goes through
 * showNotification, either directly or after postNotification's delay, and a cancel goes through
 * cancelNotification. Two static slot ids record which notification backs a foreground service: -1
 * leaves a slot off, 0 marks it free, and any other value is the id holding it. showNotification
 * claims a free slot, while cancelNotification frees one and may promote another entry taken from
 * NotificationCenter.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSettings;
import com.ss.android.socialbase.downloader.task.TaskHandler;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class DownloadNotificationService extends Service {

    public static final String logTag = DownloadNotificationService.class.getSimpleName();
    /**
     * Primary slot: -1 while off, 0 when free, otherwise the holder's id. showNotification fills
     * it when its process check is false and fills secondaryNotifyId when that check is true.
     */
    public static int primaryNotifyId = -1;
    public static int secondaryNotifyId = -1;
    /**
     * cancelNotification clears this when a freed slot's handler is not in the foreground. After
     * that, shouldNotify refuses every slot claim, and nothing in this class sets it back to true.
     */
    public static boolean notifyEnabled = true;
    /**
     * When true, only notifications carrying FLAG_ONGOING_EVENT may take a slot. A slot holder
     * whose new notification lacks the flag is canceled.
     */
    public static boolean onlyOngoing = false;
    /**
     * When true, ordinary shows go through postNotification's throttle, and progress shows also
     * need notifyDelay to have passed since nextNotifyTime.
     */
    public static boolean foregroundMode = false;
    /**
     * Time of the last post, or of the post already booked for later. postNotification may push it
     * into the future. Volatile, so the static getters see writes made on the handler thread.
     */
    public static volatile long lastNotifyTime;
    public static volatile long nextNotifyTime;
    /**
     * Minimum gap between throttled posts, in milliseconds. onCreate overwrites it from settings.
     */
    public static long notifyDelay = 900L;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started and never bound.
        return null;
    }

    /**
     * Notifications waiting for a delayed post, keyed by id and guarded by their own monitor. A
     * newer notification for an id already waiting replaces the stored one, so only the latest is
     * posted.
     */
    public final SparseArray<Notification> pendingNotifications = new SparseArray<Notification>(2);
    public TaskHandler taskHandler;

    /**
     * Lazily creates and starts the worker thread. handleIntent drops every intent while this
     * field is null.
     */
    private void ensureHandler() {
        if (taskHandler == null) {
            taskHandler = new TaskHandler(StringHelper.getString(""));
            taskHandler.start();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ensureHandler();
        TaskDispatcher.setAppContext(this);
        DownloadSettings settings = DownloadSettings.getInstance();
        // A style of 1 turns on the primary slot, 2 the secondary and 3 both. A slot is only
        // changed from -1, because the static fields outlive a service instance and a slot already
        // in use must keep its holder.
        int notifyStyle = settings.optInt(StringHelper.getString(""), 0);
        if ((notifyStyle == 1 || notifyStyle == 3) && primaryNotifyId == -1) {
            primaryNotifyId = 0;
        }
        if ((notifyStyle == 2 || notifyStyle == 3) && secondaryNotifyId == -1) {
            secondaryNotifyId = 0;
        }
        onlyOngoing = settings.optBoolean(StringHelper.getString(""), false);
        foregroundMode = settings.optBoolean(StringHelper.getString(""), false);
        notifyDelay = settings.optLong(StringHelper.getString(""), 900L);
        // Fall back to the default delay when the configured one is out of range
        if (notifyDelay < 0L || notifyDelay > 1200L) {
            notifyDelay = 900L;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is quit and nulled so later intents are dropped instead of being posted to a
        // stopped thread. Failures from quit are ignored.
        TaskHandler handler = this.taskHandler;
        if (handler != null) {
            try {
                handler.quit();
            } catch (Throwable ignore) {
            }
            this.taskHandler = null;
        }
    }

    /**
     * Decides whether a notification may claim a foreground slot. It refuses when notifications
     * are disabled, when the id already holds a slot, when neither slot is 0, when onlyOngoing is
     * set and the ongoing flag is missing, and on API 26+ when the channel id is empty. Example:
     * primary -1 and secondary 0 passes the free-slot check, but primary -1 and secondary 7 does
     * not.
     */
    private boolean shouldNotify(int notifyId, Notification notification) {
        if (!notifyEnabled) {
            return false;
        }
        if (primaryNotifyId != notifyId && secondaryNotifyId != notifyId) {
            if (primaryNotifyId != 0 && secondaryNotifyId != 0) {
                return false;
            }
            if (onlyOngoing) {
                if ((notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
                    return false;
                }
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return !TextUtils.isEmpty(notification.getChannelId());
            }else{
                return true;
            }
        } else {
            return false;
        }
    }

    private void postNotification(NotificationManager nm, int notifyId, Notification notification) {
        synchronized (pendingNotifications) {
            int index = pendingNotifications.indexOfKey(notifyId);
            // If this id is already waiting, only the stored notification is swapped. The delayed
            // runnable already queued will post this latest one.
            if (index >= 0 && index < pendingNotifications.size()) {
                pendingNotifications.setValueAt(index, notification);
                return;
            }
        }

        // Wait for the rest of the throttle interval, at most 20 seconds
        long remaining = notifyDelay - (System.currentTimeMillis() - lastNotifyTime);
        if (remaining <= 0L) remaining = 0L;
        if (remaining > 20000L) remaining = 20000L;

        // Books the post time in advance. With a delay of 900 and a last post 300 ms ago,
        // remaining is 600 and lastNotifyTime becomes now+600. A second id arriving 100 ms later
        // then gets 900-(-500)=1400, so throttled posts stay at least notifyDelay apart.
        lastNotifyTime = System.currentTimeMillis() + remaining;
        nextNotifyTime = lastNotifyTime;

        if (remaining <= 0L) {
            showNotification(nm, notifyId, notification);
            return;
        }

        // After onDestroy the handler is null, so a notification that needs waiting is dropped.
        if (taskHandler != null) {
            synchronized (pendingNotifications) {
                pendingNotifications.put(notifyId, notification);
            }
            final NotificationManager manager = nm;
            final int capturedId = notifyId;
            taskHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchPending(manager, capturedId);
                }
            }, remaining);
        }
    }

    /**
     * Removes the waiting notification for the id and shows it. Nothing happens if it was already
     * taken.
     */
    private void dispatchPending(NotificationManager nm, int notifyId) {
        Notification pending = null;
        synchronized (pendingNotifications) {
            pending = pendingNotifications.get(notifyId);
            pendingNotifications.remove(notifyId);
        }
        if (pending != null) {
            showNotification(nm, notifyId, pending);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        handleIntent(intent);
        // The service is not restarted with a null intent after being killed, and handleIntent
        // ignores null intents anyway.
        return START_NOT_STICKY;
    }

    /**
     * Checks the intent, then runs every branch on the handler thread, so slot fields and
     * pendingNotifications are changed from that one thread.
     */
    private void handleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if(TextUtils.isEmpty(action)){
            return;
        }
        if (taskHandler == null) {
            return;
        }

        taskHandler.post(new Runnable() {
            @Override
            public void run() {
                NotificationManager nm = (NotificationManager) getSystemService(StringHelper.getString(""));
                // The id extra defaults to 0, which every branch below treats as no id.
                int id = intent.getIntExtra(StringHelper.getString(""), 0);
                // Show branch: the visibility extra chooses between a progress update (4), a
                // delayed show (-2 or -3) and an ordinary show.
                if (action.equals(StringHelper.getString(""))) {
                    Notification notification = intent.getParcelableExtra(StringHelper.getString(""));
                    int visibility = intent.getIntExtra(StringHelper.getString(""), 0);
                    if (id == 0 || notification == null || nm == null) {
                        return;
                    }
                    // A progress update is dropped unless the task is still downloading and its
                    // info allows a progress notice. It is shown directly, skipping
                    // postNotification, and then marked so the info can gate the next update.
                    if (visibility == 4) {
                        if (!Downloader.getInstance(TaskDispatcher.getAppContext()).isDownloading(id)) {
                            return;
                        }
                        DownloadInfo di = Downloader.getInstance(TaskDispatcher.getAppContext()).getDownloadInfo(id);
                        if (isForegroundMode()) {
                            // Foreground mode also needs more than notifyDelay since
                            // nextNotifyTime. With the default 900, an update 800 ms after the
                            // last booked post is dropped.
                            if (di != null && di.canNotifyProgress() && System.currentTimeMillis() - getNextNotifyTime() > getNotifyDelay()) {
                                showNotification(nm, id, notification);
                                di.markProgressNotified();
                            }
                        } else {
                            if (di != null && di.canNotifyProgress()) {
                                showNotification(nm, id, notification);
                                di.markProgressNotified();
                            }
                        }
                        return;
                    } else if (visibility != -2 && visibility != -3) {
                        if (isForegroundMode()) {
                            postNotification(nm, id, notification);
                            return;
                        }
                        showNotification(nm, id, notification);
                    } else {
                        if (isForegroundMode()) {
                            postNotification(nm, id, notification);
                            return;
                        }
                        // Outside foreground mode, -2 shows after 50 ms and -3 after 200 ms, both
                        // on the handler thread.
                        if (taskHandler != null) {
                            taskHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNotification(nm, id, notification);
                                }
                            }, visibility == -2 ? 50L : 200L);
                        }
                    }
                } else if (action.equals(StringHelper.getString(""))) {
                    // Cancel branch. An id of 0 is ignored.
                    if (id == 0) {
                        return;
                    }
                    cancelNotification(nm, id);
                } else if (action.equals(StringHelper.getString(""))) {
                    try {
                        // Network branch: with the permission granted and a connected active
                        // network, it builds a URL list with customUrl first when set, then a
                        // fixed entry. Failed tasks are restarted before paused ones, and any
                        // exception is caught.
                        if(DownloadUtils.hasPermission(DownloadNotificationService.this, StringHelper.getString("")) ) {
                            ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(StringHelper.getString(""));
                            if(cm == null){
                                return;
                            }
                            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                            if (activeNetwork != null && activeNetwork.isConnected()){
                                List<String> successUrls = new ArrayList<>();

                                if (!TextUtils.isEmpty(DownloadConstants.customUrl)) {
                                    successUrls.add(DownloadConstants.customUrl);
                                }

                                successUrls.add(StringHelper.getString(""));

                                Context applicationContext = getApplicationContext();
                                if (applicationContext != null) {
                                    Downloader.getInstance(applicationContext).restartFailedTasks(successUrls);
                                    Downloader.getInstance(applicationContext).restartPausedTasks(successUrls);
                                }
                            }
                        }
                    }catch(Exception e){
                        mq.d(e);
                    }
                } else if (action.equals(StringHelper.getString("")) ||
                        action.equals(StringHelper.getString("")) ||
                        action.equals(StringHelper.getString("")) ||
                        action.equals(StringHelper.getString(""))) {
                    try {
                        Downloader.getInstance(DownloadNotificationService.this).handleSystemEvent();
                    }catch(Exception e){
                        mq.d(e);
                    }
                }
            }
        });
    }

    /**
     * For a slot holder, frees the slot, stops its handler's foreground state and cancels the
     * notification, then promotes another entry into the slot. isPrimary is false when the primary
     * slot is freed and true for the secondary. An id holding no slot is simply canceled.
     */
    private void cancelNotification(NotificationManager nm, int notifyId) {
        if (primaryNotifyId == notifyId || secondaryNotifyId == notifyId) {
            boolean isPrimary = false;
            if ((primaryNotifyId == notifyId)) {
                isPrimary = false;
                primaryNotifyId = 0;
            } else {
                isPrimary = true;
                secondaryNotifyId = 0;
            }

            try {
                final DownloadServiceHandler downloadTask = DownloadServiceRouter.getInstance().getServiceHandler(notifyId);
                if(!downloadTask.isForeground()){
                    notifyEnabled = false;
                    Logger.warn(logTag, new StringBuilder().append(StringHelper.getString("")).append(notifyId).append(StringHelper.getString("")).append(isPrimary).toString());
                }
                Logger.info(logTag, new StringBuilder().append(StringHelper.getString("")).append(notifyId).append(StringHelper.getString("")).append(isPrimary).toString());
                downloadTask.stopForeground(false, true);
            } catch (Throwable ignore) {
                mq.d(ignore);
            }

            try {
                nm.cancel(notifyId);
            } catch (Throwable ignore) {
            }

            // Once notifications are disabled, no replacement is promoted.
            if(!notifyEnabled){
                return;
            }

            try {
                SparseArray<NotificationEntry> notificationEntries = NotificationCenter.getInstance().getEntries();
                NotificationEntry notificationEntry = null;
                if (notificationEntries != null) {
                    int size = notificationEntries.size();
                    // Scans entries from last to first. It skips the canceled id, current slot
                    // holders and entries that are not foreground candidates, and stops at the
                    // first one whose process check equals isPrimary. An entry that does not match
                    // is reset to null, so after a full scan with no match nothing is promoted.
                    for(int i = size - 1; i >= 0; i--) {
                        notificationEntry = notificationEntries.valueAt(i);
                        if(notificationEntry == null){
                            continue;
                        }

                        int entryId = notificationEntry.getId();
                        if(entryId == notifyId || entryId == primaryNotifyId || entryId == secondaryNotifyId || !notificationEntry.isForegroundCandidate()) {
                            notificationEntry = null;
                            continue;
                        }

                        int downloadStatus = DownloadServiceRouter.getInstance().getProcessType(notificationEntry.getId());

                        boolean isPrimary2 = false;
                        if (downloadStatus == 1 && !DownloadUtils.isMainProcess()) {
                            isPrimary2 = true;
                        }
                        if (isPrimary2 == isPrimary) {
                            break;
                        }

                        notificationEntry = null;
                    }
                }

                // The candidate's posted notification is canceled and rebuilt through
                // refreshNotification. The downloaded flag is true only when the task state is 1.
                if (notificationEntry != null) {
                    int needCancelId = notificationEntry.getId();

                    try {
                        nm.cancel(needCancelId);
                    } catch (Throwable ignore) {
                        mq.d(ignore);
                    }

                    boolean downloaded = Downloader.getInstance(DownloadNotificationService.this).getTaskState(needCancelId) == 1;

                    Logger.info(logTag, StringHelper.getString("") + needCancelId);
                    notificationEntry.refreshNotification(null, downloaded);
                }
            } catch (Throwable e) {
                mq.d(e);
            }
        } else {
            try {
                nm.cancel(notifyId);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Tries to claim a slot, then posts the notification. The post happens on every path,
     * including after cancelNotification below has released the slot.
     */
    private void showNotification(NotificationManager nm, int notifyId, Notification notification) {
        if(shouldNotify(notifyId, notification)) {
            try {
                int downloadStatus = DownloadServiceRouter.getInstance().getProcessType(notifyId);
                boolean isPrimary = false;
                if (downloadStatus == 1 && !DownloadUtils.isMainProcess()) {
                    isPrimary = true;
                }

                // A process check that is false needs primaryNotifyId == 0, and one that is true
                // needs secondaryNotifyId == 0. The slot is recorded before startForeground, and
                // only when the handler's service is alive and not yet in the foreground.
                boolean isSlotFree = (!isPrimary && primaryNotifyId == 0) || (isPrimary && secondaryNotifyId == 0);
                if (isSlotFree) {
                    final DownloadServiceHandler downloadTask = DownloadServiceRouter.getInstance().getServiceHandler(notifyId);
                    if (downloadTask.isServiceAlive() && !downloadTask.isForeground()) {
                        Logger.info(logTag, new StringBuilder().append(StringHelper.getString("")).append(notifyId).append(StringHelper.getString("")).append(isPrimary).toString());
                        if (isPrimary) {
                            secondaryNotifyId = notifyId;
                        } else {
                            primaryNotifyId = notifyId;
                        }
                        downloadTask.startForeground(notifyId, notification);
                    } else {
                        Logger.info(logTag, StringHelper.getString("") + isPrimary);
                    }
                }
            } catch (Throwable e2) {
                mq.d(e2);
            }
        }else if(primaryNotifyId == notifyId || secondaryNotifyId == notifyId) {
            // A slot holder whose updated notification is no longer ongoing loses its slot while
            // onlyOngoing is set.
            if(onlyOngoing) {
                if ((notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
                    cancelNotification(nm, notifyId);
                }
            }
        }

        try {
            final long currentTime = System.currentTimeMillis();
            // lastNotifyTime only moves forward, so a future time booked by postNotification is
            // kept.
            if(lastNotifyTime < currentTime){
                lastNotifyTime = currentTime;
            }

            nm.notify(notifyId, notification);
        } catch (Throwable ignore) {
        }
    }

    public static boolean isForegroundMode() {
        return foregroundMode;
    }

    /**
     * Read by the progress path in handleIntent.
     */
    public static long getNextNotifyTime() {
        return nextNotifyTime;
    }

    public static long getNotifyDelay() {
        return notifyDelay;
    }
}
