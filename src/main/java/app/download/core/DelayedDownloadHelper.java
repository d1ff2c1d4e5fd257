/*
 * Decides whether a download start waits and calls DownloadStartCallback.onReady once the wait is
 * over. When a per-download setting allows it, checkAndStart finds or creates the cached
 * DownloadInfo for the task's URL and removes any delay marker registered for that URL. It then
 * runs a disk-space check, or registers a response listener, and posts a runnable after a
 * configured delay. The finished flag is shared by the space check and that runnable, so the
 * runnable does nothing once the space check has already posted onReady. With the setting off,
 * onReady runs at once on the caller's thread.
 */
package app.download.core;

import android.os.Handler;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedDownloadHelper {

    /**
     * Must be set before checkAndStart takes the delayed path: its model supplies the URL, and its
     * model, report config and controller build a new DownloadInfo when no cached record matches.
     */
    public DownloadRequest2 task;
    public Handler handler;
    /**
     * Set by checkSpaceAndContinue and by the delayed runnable; the runnable returns early when it
     * is already true.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    public AtomicBoolean pending = new AtomicBoolean(false);

    public DelayedDownloadHelper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Read fresh on each call, so readings taken before and after cleanup give the bytes that
     * cleanup freed.
     */
    public static long currentAvailableBytes() {
        return PackageIntentHelper.getAvailableSpace(android.os.Environment.getDataDirectory(), 0L);
    }

    /**
     * When totalBytes is positive and free space is below the requirement, reports the shortfall,
     * runs cleanup and reports the bytes freed. If space is still short it registers a marker for
     * the URL; otherwise it records a fail reason on the record and reports the gain. onReady is
     * always posted to the handler, never run inline.
     */
    public final void checkSpaceAndContinue(int downloadId, String url, long totalBytes, DownloadInfo downloadInfo, long currentBytes, final DownloadTaskController.DownloadStartCallback callback) {
        // Set first so the runnable that checkAndStart posts after this call sees true and does
        // not fire onReady a second time.
        this.finished.set(true);
        if (totalBytes > 0) {
            JSONObject spaceParams = new JSONObject();
            try {
                spaceParams.putOpt(StringHelper.getString(""), Long.valueOf(totalBytes));
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            // bytes still needed: total scaled by the configured factor plus reserve, minus what is already on disk
            long requiredBytes = Double.valueOf((com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 0.0d) + 1.0d) * totalBytes).longValue()
                    + com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 0L) - currentBytes;
            // Example: factor 0.5, reserve 100, total 1000, current 200 gives (0.5+1)*1000 + 100 -
            // 200 = 1400; longValue truncates any fraction.
            long availableBefore = currentAvailableBytes();
            // When free space already covers the requirement, nothing is cleaned or reported and
            // only the onReady post follows.
            if (availableBefore < requiredBytes) {
                try {
                    spaceParams.putOpt(StringHelper.getString(""), Long.valueOf(availableBefore));
                    spaceParams.putOpt(StringHelper.getString(""), Long.valueOf(requiredBytes));
                } catch (JSONException e2) {
                    com.bytedance.sdk.component.utils.mq.d(e2);
                }
                DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), spaceParams, downloadInfo);
                // Taken just before cleanup, so cleanEnd - cleanStart counts what these calls
                // freed, plus any other disk activity in between.
                long cleanStart = currentAvailableBytes();
                AppConfig.getSettings();
                AdUtils.cleanExpiredDownloads();
                AdUtils.cleanExpiredPackages();
                // The external cache is cleared only for download types that pass this check.
                if (PackageUtils2.isFeatureEnabledForType(downloadInfo.downloadType)) {
                    AdUtils.clearExternalCache(AppConfig.getContext());
                }
                long cleanEnd = currentAvailableBytes();
                JSONObject cleanParams = new JSONObject();
                try {
                    cleanParams.putOpt(StringHelper.getString(""), Long.valueOf(cleanEnd - cleanStart));
                } catch (JSONException e3) {
                    com.bytedance.sdk.component.utils.mq.d(e3);
                }
                DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), cleanParams, downloadInfo);
                long availableAfter = currentAvailableBytes();
                // Still short after cleanup: a marker is stored under the URL, and checkAndStart
                // removes it the next time it runs for that URL.
                if (availableAfter < requiredBytes) {
                    String downloadUrl = downloadInfo.downloadUrl;
                    DelayCallbackRegistry.getInstance().register(downloadUrl, new Marker2() {
                    });
                    if (PackageUtils2.isSettingEnabled(downloadId)) {
                        JSONObject delayParams = new JSONObject();
                        try {
                            delayParams.putOpt(StringHelper.getString(""), 3);
                        } catch (JSONException e5) {
                            com.bytedance.sdk.component.utils.mq.d(e5);
                        }
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), delayParams, downloadInfo);
                    }
                } else {
                    // Cleanup made enough room, e.g. 300 free before and 800 after adds 500 to
                    // spaceParams before the report.
                    downloadInfo.failReason = StringHelper.getString("");
                    DownloadStateStore.SingletonHolder.instance.save(downloadInfo);
                    try {
                        spaceParams.putOpt(StringHelper.getString(""), Long.valueOf(availableAfter - availableBefore));
                    } catch (JSONException e4) {
                        com.bytedance.sdk.component.utils.mq.d(e4);
                    }
                    DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), spaceParams, downloadInfo);
                }
            }
        }
        // Posted even when totalBytes is zero or negative, or when space is still short.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReady();
            }
        });
    }

    /**
     * Clears pending. If the setting is off, or the delay flag is anything but 1, onReady is
     * called synchronously and nothing is posted.
     */
    public void checkAndStart(int downloadId, long currentBytes, long totalBytes, final DownloadTaskController.DownloadStartCallback callback) {
        this.pending.set(false);
        if (PackageUtils2.isSettingEnabled(downloadId)) {
            com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(downloadId);
            String string = StringHelper.getString("");
            long delay = 0L;
            if (settings.d(string, 0L) == 1L) {
                // Defaults to 800 ms; it becomes the delay only when the space check or the
                // wait-for-response branch runs.
                long configuredDelay = com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 800L);
                // Cleared so the delayed runnable can fire onReady unless checkSpaceAndContinue
                // sets the flag again.
                this.finished.set(false);
                String url = this.task.model.getDownloadUrl();
                DownloadCache downloadCache = DownloadCache.SingletonHolder.instance;
                if (downloadCache == null) {
                    throw null;
                }
                DownloadInfo downloadInfo = null;
                // Linear scan in which the first record whose downloadUrl equals url wins; an
                // empty url skips the scan, so a new record is always created.
                if (!TextUtils.isEmpty(url)) {
                    Iterator<DownloadInfo> it = downloadCache.downloadRecords.values().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DownloadInfo next = it.next();
                        if (next != null && url.equals(next.downloadUrl)) {
                            downloadInfo = next;
                            break;
                        }
                    }
                }
                // The new record is stored so later lookups for the same URL find it.
                if (downloadInfo == null) {
                    downloadInfo = new DownloadInfo(this.task.model, this.task.reportConfig, this.task.controller, 0);
                    DownloadCache.SingletonHolder.instance.putRecord(downloadInfo);
                }
                downloadInfo.delayed = false;
                AppConfig.getSettings();
                DelayCallbackRegistry registry = DelayCallbackRegistry.getInstance();
                String downloadUrl = downloadInfo.downloadUrl;
                if (registry == null) {
                    throw null;
                }
                // Drops any marker left for this URL by an earlier space check that stayed short.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    registry.callbacks.remove(downloadUrl);
                }
                boolean waitForResponse = com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 0L) == 1L;
                // A positive totalBytes takes precedence over waitForResponse.
                if (totalBytes > 0L) {
                    checkSpaceAndContinue(downloadId, url, totalBytes, downloadInfo, currentBytes, callback);
                    delay = configuredDelay;
                } else if (waitForResponse) {
                    DownloadTaskController.EmptyCallback emptyCallback = new DownloadTaskController.EmptyCallback() {
                    };
                    // With the listener registered, onReady comes from the delayed runnable after
                    // configuredDelay, unless finished is true by then.
                    com.ss.android.socialbase.downloader.tt.d.hc.d(url, new WaitResponseListener(this, emptyCallback));
                    delay = configuredDelay;
                }
                // The delay is 0 when neither branch ran, so onReady runs as soon as the handler
                // reaches this runnable.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DelayedDownloadHelper.this.finished.get()) {
                            return;
                        }
                        DelayedDownloadHelper.this.finished.set(true);
                        callback.onReady();
                    }
                }, delay);
                return;
            }
        }
        callback.onReady();
    }
}
