/*
 * Handles intents that target one download task: it looks the task up by the int id in the intent
 * and sends the intent's action to one of several handlers, then stops itself. handleTaskByStatus
 * branches on the int returned by the task's w(). It calls into the h.hc(context) object and the
 * hc.d() notification object, then reports event code 5, 6 or 7 to the app-wide
 * DownloadEventHandler and to the task's own listener. Both delete paths open
 * DownloadTaskDeleteActivity and drop the task's notification. One of them first lets a handler
 * registered with c.d() claim the request.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.c.ba;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.downloader.c;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.notification.hc;
import com.ss.android.socialbase.downloader.uo.d;

import app.download.core.StringHelper;
import app.download.support.ServiceBackgroundTask;
import app.download.core.InstallPackageTask;
import app.download.core.DownloadStarter;
import app.download.core.DownloadEventHandler;
import app.download.core.NotifyHelper;

/**
 * Handles download intent actions.
 */
public class DownloadHandlerService extends Service {

    /**
     * Log tag, equal to the simple class name.
     */
    public static final String TAG = DownloadHandlerService.class.getSimpleName();


    public static void handleTaskByStatus(Context context, b downloadInfo, DownloadEventHandler downloadEventHandler, s iDownloadListener) {
        boolean cancelNotification;
        int taskId = downloadInfo.h();
        ba iDownloadCompleteHandler = c.d().mq(taskId);
        // The switch is skipped only when all four tests hold: hg() equals the configured string,
        // a handler is registered, NotifyHelper.isUpgradeNeeded returns true, and the handler's
        // b() accepts the info. The tests short-circuit from left to right, so isUpgradeNeeded and
        // b() are not called once an earlier test has failed.
        if (!StringHelper.getString("").equals(downloadInfo.hg()) || iDownloadCompleteHandler == null || !NotifyHelper.isUpgradeNeeded(context, downloadInfo, true) || !iDownloadCompleteHandler.b(downloadInfo)) {
            switch (downloadInfo.w()) {
                // For -3 the info is read again from the store by id before the handler's hc() is
                // asked about it. An exception there is logged and treated as not handled.
                case -3:
                    Context appContext = com.ss.android.socialbase.downloader.downloader.b.tr();
                    boolean hasForceInstalled = false;
                    if (iDownloadCompleteHandler != null) {
                        try {
                            b info = h.hc(appContext).gb(taskId);
                            if (info != null) {
                                hasForceInstalled = iDownloadCompleteHandler.hc(info);
                            }
                        } catch (Throwable e) {
                            mq.d(e);
                        }
                    }
                    // The toast appears only when no handler took the task and
                    // NotifyHelper.startDownload returns 0.
                    if (!hasForceInstalled && NotifyHelper.startDownload(appContext, taskId, true) == 0) {
                        Toast.makeText(appContext, StringHelper.getString(""), Toast.LENGTH_SHORT).show();
                    }
                    s taskListener = h.hc(context).tt(downloadInfo.h());
                    // The background InstallPackageTask is queued only if at least one of the two
                    // listeners exists; with neither, there is nobody to notify.
                    if (downloadEventHandler != null || taskListener != null) {
                        com.ss.android.socialbase.downloader.downloader.b.mk().execute(new InstallPackageTask(downloadInfo, downloadEventHandler, taskListener));
                    }
                    // When the per-task setting reads 0 (its default is 1) and a notification
                    // object exists, that notification is updated with -3 and kept. In every other
                    // case the notification for the id is cancelled.
                    if (d.d(taskId).d(StringHelper.getString(""), 1) == 0) {
                        com.ss.android.socialbase.downloader.notification.d downloadNotification = hc.d().u(taskId);
                        if (downloadNotification != null) {
                            downloadNotification.h();
                            downloadNotification.d(-3, null, false, true);
                            cancelNotification = false;
                        } else {
                            cancelNotification = true;
                        }
                    } else {
                        cancelNotification = true;
                    }
                    if (cancelNotification) {
                        hc.d().d(taskId);
                        return;
                    }
                    return;
                // For -2, the result of c.d().u(taskId) decides which of the two calls is made;
                // both branches then report event code 6.
                case -2:
                    if (c.d().u(taskId)) {
                        h.hc(context).b(taskId);
                    } else {
                        NotifyHelper.dispatchRequest(downloadInfo, true, false);
                    }
                    if (downloadEventHandler != null) {
                        downloadInfo.w();
                        downloadInfo.pa();
                        downloadEventHandler.handleTaskEvent(taskId, 6, "");
                    }
                    if (iDownloadListener != null) {
                        iDownloadListener.d(6, downloadInfo, "", "");
                        return;
                    }
                    return;
                case -1:
                case -4:
                    // c(false) is applied only when the per-task counter is at least 2 and np() is
                    // true; after that the id is always passed to u().
                    if (d.d(taskId).hc(StringHelper.getString("")) >= 2 && downloadInfo.np()) {
                        downloadInfo.c(false);
                    }
                    h.hc(context).u(taskId);
                    return;
                // For values 1 to 5 the id is passed to d(). ia() is called only when an.hc
                // returns true for the application context and xp() is true. Event code 5 is then
                // reported.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    h.hc(context).d(taskId);
                    if (an.hc(context.getApplicationContext()) && downloadInfo.xp()) {
                        downloadInfo.ia();
                    }
                    if (downloadEventHandler != null) {
                        downloadInfo.w();
                        downloadInfo.pa();
                        downloadEventHandler.handleTaskEvent(taskId, 5, "");
                    }
                    if (iDownloadListener != null) {
                        iDownloadListener.d(5, downloadInfo, "", "");
                        return;
                    }
                    return;
                // Any other value, including 0, leaves the task untouched.
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.ss.android.socialbase.downloader.downloader.b.d(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (com.ss.android.socialbase.downloader.an.d.d()) {
            com.ss.android.socialbase.downloader.an.d.hc(TAG, StringHelper.getString(""));
        }
        Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // An intent without the id extra is handled as id 0.
                int downloadId = intent.getIntExtra(StringHelper.getString(""), 0);
                intent.getIntExtra(StringHelper.getString(""), 0);
                DownloadEventHandler handler = DownloadStarter.getInstance().handler;
                s iDownloadListener = h.hc(DownloadHandlerService.this).tt(downloadId);

                // Before dispatch, the optional boolean extra combined with a per-task value of
                // exactly 1 causes hc.d().an to be called for the id.
                if (intent.getBooleanExtra(StringHelper.getString(""), false)) {
                    if (d.d(downloadId).hc(StringHelper.getString("")) == 1) {
                        hc.d().an(downloadId);
                    }
                }

                b downloadInfo = h.hc(context).gb(downloadId);
                // An unknown id dispatches nothing, but the service still stops itself below.
                if (downloadInfo != null) {
                    if (action.equals(StringHelper.getString(""))) {
                        deleteTaskIfUnhandled(context, downloadInfo, handler, iDownloadListener);
                    } else if (action.equals(StringHelper.getString(""))) {
                        handleTaskByStatus(context, downloadInfo, handler, iDownloadListener);
                    } else if (action.equals(StringHelper.getString(""))) {
                        // This action handles only tasks whose w() is non-zero. After
                        // handleTaskByStatus, and only when bd() is true, hc.d().d and an are both
                        // called for the id. The exceptions are when the per-task int setting is
                        // non-zero, or when the counter is at least 2 while w() reads -1.
                        if (downloadInfo.w() != 0) {
                            handleTaskByStatus(context, downloadInfo, handler, iDownloadListener);
                            if (downloadInfo.bd()) {
                                if (d.d(downloadId).d(StringHelper.getString(""), 0) == 0 && !(d.d(downloadId).hc(StringHelper.getString("")) >= 2 && downloadInfo.w() == -1)) {
                                    hc.d().d(downloadId);
                                    hc.d().an(downloadId);
                                }
                            }
                        }
                    } else if (action.equals(StringHelper.getString(""))) {
                        deleteDownloadTask(context, downloadInfo, handler, iDownloadListener);
                    } else if (action.equals(StringHelper.getString(""))) {
                        hc.d().d(downloadId);
                    } else if (action.equals(StringHelper.getString(""))) {
                        com.ss.android.socialbase.downloader.downloader.b.mk().execute(new ServiceBackgroundTask(DownloadHandlerService.this));
                    }
                }
            }
        }
        // Each start handles a single intent and then stops the service. START_NOT_STICKY means
        // the system does not restart the service after it is killed.
        stopSelf();
        return Service.START_NOT_STICKY;
    }

    /**
     * Always opens the delete screen, clears the notification, calls t() on the info and reports
     * event code 7. FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
     * non-Activity context.
     */
    public final void deleteDownloadTask(Context context, b downloadInfo, DownloadEventHandler downloadEventHandler, s iDownloadListener) {
        int downloadId = downloadInfo.h();
        Intent it = new Intent(context, DownloadTaskDeleteActivity.class);
        it.putExtra(StringHelper.getString(""), downloadId);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
        hc.d().d(downloadId);
        downloadInfo.t();
        if (downloadEventHandler != null) {
            downloadInfo.w();
            downloadInfo.pa();
            downloadEventHandler.handleTaskEvent(downloadId, 7, "");
        }
        if (iDownloadListener != null) {
            iDownloadListener.d(7, downloadInfo, "", "");
        }
    }

    /**
     * Runs the same steps as deleteDownloadTask, but only when the registered handler's d() does
     * not return true. A missing handler, or an exception thrown by it, counts as not handled.
     */
    public final void deleteTaskIfUnhandled(Context context, b downloadInfo, DownloadEventHandler downloadEventHandler, s iDownloadListener) {
        boolean handled = false;
        int downloadId = downloadInfo.h();
        ba iDownloadCompleteHandler = c.d().mq(downloadId);
        if (iDownloadCompleteHandler != null) {
            try {
                handled = iDownloadCompleteHandler.d(downloadInfo);
            } catch (Throwable e) {
                mq.d(e);
            }
        }
        if (!handled) {
            Intent it = new Intent(context, DownloadTaskDeleteActivity.class);
            it.putExtra(StringHelper.getString(""), downloadId);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
            hc.d().d(downloadId);
            downloadInfo.t();
            if (downloadEventHandler != null) {
                downloadInfo.w();
                downloadInfo.pa();
                downloadEventHandler.handleTaskEvent(downloadId, 7, "");
            }
            if (iDownloadListener != null) {
                iDownloadListener.d(7, downloadInfo, "", "");
            }
        }
    }


    /**
     * Binding is not supported, so clients can only start this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
