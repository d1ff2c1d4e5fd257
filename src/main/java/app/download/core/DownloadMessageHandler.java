/*
 * Handles main-thread messages whose what is 200 and that carry a pending download, and reports
 * events only while AppContext.validator exists and reports invalid. For type 2 messages it first
 * builds a status record saying whether the package is installed and sends it to the download
 * monitor and the event reporter. It then reports one follow-up event, chosen by whether the app
 * is installed, whether the downloaded file exists and whether the cached package name matches. On
 * a mismatch it reports a different event and queries the download's running state instead.
 */
package app.download.core;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;

public class DownloadMessageHandler implements WeakHandler.Callback2 {

    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public long lastEventTime;
    public static DownloadMessageHandler instance;

    @Override
    public void onMessage(Message message) {
        if (message.what != 200) {
            return;
        }
        PendingDownload handle = (PendingDownload) message.obj;
        int type = message.arg1;

        Validatable validatable = AppContext.validator;
        // All reporting is skipped when no validator is set, when the validator reports valid, or
        // when the message has no payload.
        if (validatable != null && !validatable.isValid() && handle != null) {
            if (2 == type) {
                DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(handle.id);
                // Stays -1 if a JSON put throws before the assignment; otherwise 4 marks an
                // installed package and 5 a package that is not installed.
                int status = -1;
                JSONObject extraJson = new JSONObject();
                try {
                    extraJson.put(StringHelper.getString(""), StringHelper.getString(""));

                    if (PackageIntentHelper.isInstalled(AppContext.getContext(), handle.packageName)) {
                        extraJson.put(StringHelper.getString(""), StringHelper.getString(""));
                        status = 4;
                    } else {
                        extraJson.put(StringHelper.getString(""), StringHelper.getString(""));
                        status = 5;
                    }
                } catch (Exception e) {
                }
                com.ss.android.socialbase.downloader.u.d downloadStatus =
                        new com.ss.android.socialbase.downloader.u.d(status, extraJson.toString());

                // Lazily installs a no-op listener so the monitor call below never sees null.
                if (AppConfig.monitor == null) {
                    AppConfig.monitor = new NoOpDownloadListener();
                }
                AppConfig.monitor.onDownloadStatus(null, downloadStatus, status);
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        extraJson,
                        record);
            }
            DownloadEventReporter reporter;
            String eventName;
            // The checks are ordered: an installed app wins over file presence, and file presence
            // over the package-name comparison.
            if (PackageIntentHelper.isInstalled(AppContext.getContext(), handle.packageName)) {
                reporter = DownloadEventReporter.SingletonHolder.instance;
                eventName = StringHelper.getString("");
            } else if (!UiStringHelper.fileExists(handle.filePath)) {
                reporter = DownloadEventReporter.SingletonHolder.instance;
                eventName = StringHelper.getString("");
            } else {
                DataCacheKey cacheKey = DataCacheKey.getInstance();
                String packageName = handle.packageName;
                // Example: if the cached key names a different package than the download, a
                // separate event is reported and the method returns without making the common
                // report below.
                if (!TextUtils.equals(cacheKey.packageName, packageName)) {
                    DownloadEventReporter.SingletonHolder.instance.reportEventForTask(
                            StringHelper.getString(""), handle.id);
                    // The long download id is cast to int for this lookup.
                    DownloadStarter.isDownloadRunning(AppContext.getContext(), (int) handle.downloadId);
                    return;
                }
                reporter = DownloadEventReporter.SingletonHolder.instance;
                eventName = StringHelper.getString("");
            }
            // Exactly one event is reported per message here, keyed by the handle's id.
            reporter.reportEventForTask(eventName, handle.id);
        }
    }
}
