/*
 * Turns downloader callbacks into report events and delayed follow-up messages. handleTaskEvent
 * gets the downloader object for a status value and pairs it with its cached DownloadInfo record.
 * By event id it then sends start, traffic or plain events through DownloadEventReporter. For
 * event 1 it may also queue message 200, carrying a PendingDownload, on the shared
 * DownloadMessageHandler's handler. reportDownloadResult posts a ListenerNotifier and then sends
 * either a detailed JSON report for the record or a progress report with code 1012.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.mq;
import com.bytedance.app.system.RomUtils;

public class DownloadEventHandler {

    public Context context;

    /**
     * Keeps the application context rather than the caller's, so holding this object does not keep
     * an Activity alive; a null argument throws here.
     */
    public DownloadEventHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns without effect when the context is missing, when no object comes back for status,
     * when its w() is 0, or when DownloadCache has no record for it; event ids other than 1, 3, 5,
     * 6 and 7 are ignored.
     */
    public void handleTaskEvent(int status, int eventId, String extras) {
        if (context == null) {
            return;
        }
        com.ss.android.socialbase.downloader.h.b task = com.ss.android.socialbase.downloader.downloader.h.hc(context).gb(status);
        if (task == null || task.w() == 0) {
            return;
        }
        DownloadInfo bkTask = DownloadCache.SingletonHolder.instance.findRecordByTask(task);
        if (bkTask == null) {
            return;
        }
        if (eventId == 1) {
            DownloadReporter.handleDownloadStart(task, bkTask);
            // The extra start handling below runs only when task.hg() equals this string from
            // StringHelper.
            if (StringHelper.getString("").equals(task.hg())) {
                // Lazily creates the shared DownloadMessageHandler with double-checked locking, so
                // every event queues onto one handler and shares one lastEventTime.
                if (DownloadMessageHandler.instance == null) {
                    synchronized (DownloadMessageHandler.class) {
                        if (DownloadMessageHandler.instance == null) {
                            DownloadMessageHandler.instance = new DownloadMessageHandler();
                        }
                    }
                }
                DownloadMessageHandler eventHandler = DownloadMessageHandler.instance;
                long id = bkTask.id;
                long extValue = bkTask.extValue;
                String packageName = bkTask.packageName;
                String displayName = task.tt();
                String extra = bkTask.extra;
                String filePath = task.k();
                // Snapshot of record and task fields that travels as the obj of each message 200
                // queued below.
                PendingDownload checkTask = new PendingDownload(task.h(), id, extValue, packageName, displayName, extra, filePath);
                com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(task.h());
                // The ROM branch runs only when settings.d, called with this key and 1, returns 0.
                if (settings.d(StringHelper.getString(""), 1) == 0) {
                    RomUtils.init();
                    boolean romMatched = StringHelper.getString("").equals(RomUtils.romName);
                    // If the first comparison fails, RomUtils is initialised and compared once
                    // more before giving up.
                    if (!romMatched) {
                        RomUtils.init();
                        romMatched = StringHelper.getString("").equals(RomUtils.romName);
                    }
                    if (romMatched && com.ss.android.socialbase.downloader.e.tc.d(AppConfig.getContext(),
                            StringHelper.getString(""), StringHelper.getString(""))) {
                        // When an.d on this value from task.a() returns true, message 200 with
                        // arg1 = 2 is queued after the delay from settings.d (called with 60000),
                        // and the return skips both the report below and the periodic scheduling.
                        if (com.ss.android.socialbase.downloader.e.an.d(task.a().get(StringHelper.getString("")), false)) {
                            Message message = eventHandler.handler.obtainMessage(200, checkTask);
                            message.arg1 = 2;
                            int retryDelay = settings.d(StringHelper.getString(""), 60000);
                            eventHandler.handler.sendMessageDelayed(message, retryDelay);
                            return;
                        }
                        DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(checkTask.id);
                        JSONObject json = new JSONObject();
                        // Stays -1 if either put throws, so the code passed with the error shows
                        // whether the JSON was filled; after both puts it is 5.
                        int errorCode = -1;
                        try {
                            json.put(StringHelper.getString(""), StringHelper.getString(""));
                            json.put(StringHelper.getString(""), StringHelper.getString(""));
                            errorCode = 5;
                        } catch (Exception ignore) {
                        }
                        com.ss.android.socialbase.downloader.u.d error =
                                new com.ss.android.socialbase.downloader.u.d(errorCode, json.toString());
                        // Installs a no-op listener first so the status callback never runs on a
                        // null monitor.
                        if (AppConfig.monitor == null) {
                            AppConfig.monitor = new NoOpDownloadListener();
                        }
                        AppConfig.monitor.onDownloadStatus(null, error, errorCode);
                        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(StringHelper.getString(""), StringHelper.getString(""), json, record);
                    }
                }
                // Periodic scheduling, on when this global value is 1; it also runs after the ROM
                // report above.
                if (AppConfig.getSettings().optInt(StringHelper.getString("")) == 1) {
                    long elapsed = System.currentTimeMillis() - eventHandler.lastEventTime;
                    long delay = AppConfig.getSettings().optLong(StringHelper.getString(""));
                    if (delay == 0L) {
                        // optLong yields 0 for a missing key, so both missing and 0 fall back to
                        // 300000 ms.
                        delay = 300000L;
                    }
                    long nextCheckTime;
                    // 距上次检查不足最小间隔时，顺延剩余的等待时间
                    if (elapsed < JsonUtils.getMinCheckInterval()) {
                        // Example: if the minimum interval were 60000 ms and elapsed 20000 ms,
                        // wait is 40000, the default delay grows to 340000 ms and lastEventTime
                        // moves 40000 ms ahead; a later event inside that window sees a negative
                        // elapsed and waits longer still.
                        long wait = JsonUtils.getMinCheckInterval() - elapsed;
                        delay += wait;
                        nextCheckTime = System.currentTimeMillis() + wait;
                    } else {
                        nextCheckTime = System.currentTimeMillis();
                    }
                    // The next event measures its spacing from this time.
                    eventHandler.lastEventTime = nextCheckTime;
                    Handler scheduler = eventHandler.handler;
                    // Unlike the retry message above, this one leaves arg1 at 0.
                    scheduler.sendMessageDelayed(scheduler.obtainMessage(200, checkTask), delay);
                }
            }
        } else if (eventId == 3) {
            // Event 3 sends the traffic fields DownloadReporter adds to a fresh JSON object.
            JSONObject json = DownloadReporter.putTrafficInfo(new JSONObject(), task);
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(StringHelper.getString(""), StringHelper.getString(""), json, bkTask);
        } else if (eventId == 5) {
            // Events 5, 6 and 7 send only the record, with no JSON payload.
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(StringHelper.getString(""), StringHelper.getString(""), null, bkTask);
        } else if (eventId == 6) {
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(StringHelper.getString(""), StringHelper.getString(""), null, bkTask);
        } else if (eventId == 7) {
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(StringHelper.getString(""), StringHelper.getString(""), null, bkTask);
        }
    }

    /**
     * Always posts a ListenerNotifier to DownloadTaskManager2's main handler first; settings.d
     * (called with 1) then picks the detailed report when it returns 1, else a progress report
     * with code 1012.
     */
    public void reportDownloadResult(com.ss.android.socialbase.downloader.h.b task) {
        if (task == null) return;
        DownloadTaskManager2 dispatcher = DownloadTaskManager2.getInstance();
        dispatcher.mainHandler.post(new ListenerNotifier(dispatcher, task, null));
        com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(task.h());
        if (settings.d(StringHelper.getString(""), 1) == 1) {
            DownloadEventReporter reporter = DownloadEventReporter.SingletonHolder.instance;
            new com.ss.android.socialbase.downloader.u.d(1012, "");
            DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(task);
            // No detailed report is sent for an unknown or cancelled record.
            if (record == null || record.cancelled) {
                return;
            }

            JSONObject object = new JSONObject();
            try {
                DownloadReporter.putTaskInfo(object, task);
                object.putOpt(StringHelper.getString(""), record.channel);
                object.putOpt(StringHelper.getString(""), record.campaign);
                object.put(StringHelper.getString(""), record.retryCount);

                // Written only when mb() is positive, so the denominator is never zero; for
                // example js() 50 over mb() 200 gives 0.25.
                if (task.mb() > 0) {
                    object.put(StringHelper.getString(""), task.js() / (double) task.mb());
                }
                object.put(StringHelper.getString(""), task.v());

                final long current = System.currentTimeMillis();
                // Elapsed times are written only when the start time or timestamp was set
                // (positive).
                if (record.startTime > 0) {
                    object.put(StringHelper.getString(""), current - record.startTime);
                }
                if (record.getTimestamp() > 0) {
                    object.put(StringHelper.getString(""), current - record.getTimestamp());
                }

                // Booleans are sent as 1 for true and 2 for false.
                object.put(StringHelper.getString(""), record.resumed ? 1 : 2);
                object.put(StringHelper.getString(""), com.ss.android.socialbase.downloader.e.an.b(context) ? 1 : 2);
                object.put(StringHelper.getString(""), record.notified.get() ? 1 : 2);
            } catch (JSONException jsonException) {
                mq.d(jsonException);
            }
            reporter.dispatchEvent(record.tag, StringHelper.getString(""), object, record);
        } else {
            DownloadEventReporter.SingletonHolder.instance.reportDownloadProgress(task, new com.ss.android.socialbase.downloader.u.d(1012, ""));
        }
    }
}
