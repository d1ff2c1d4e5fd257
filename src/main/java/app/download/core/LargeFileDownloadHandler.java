/*
 * Decides whether to stop a download behind a confirmation dialog. This happens when a config flag
 * is on, the model has autoDownload set, and the known task's total size is at or below a
 * configured megabyte limit. intercept finds the task by task id or URL. If the task qualifies,
 * intercept stores prompt and delete callbacks in static fields, opens the dialog and returns
 * true; false lets the caller go on. The stored callbacks report an event through reportEvent, and
 * on cancel or delete they pass control back to the caller's own callbacks.
 */
package app.download.core;

import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LargeFileDownloadHandler implements DownloadInterceptor {

    /**
     * Shared static slots; each qualifying intercept overwrites them.
     */
    static public PromptCallback activeCallback;
    static public DialogActionListener activeDeleteCallback;

    @Override
    public boolean intercept(DownloadInfo adModel, int downloadStatus, RecordCallback callback, DialogActionListener deleteCallback) {
        // The config value must be exactly 1; if it is missing it defaults to 0, which turns the
        // check off.
        boolean isLfddEnabled = PackageUtils2.resolveDownloadConfig(adModel).d(StringHelper.getString(""), 0) == 1;
        boolean isPayCallbackSoon = adModel.autoDownload;
        if (!isLfddEnabled || !isPayCallbackSoon) {
            return false;
        }
        com.ss.android.socialbase.downloader.h.b downloadInfo = null;
        // A task id, when present, is used to find the task in place of the URL.
        if (!TextUtils.isEmpty(adModel.taskId)) {
            downloadInfo = DownloadManager.getInstance(AppConfig.getContext()).queryTask(adModel.taskId, null, true);
        } else {
            downloadInfo = DownloadManager.getInstance(AppConfig.getContext()).getDownloadTask(adModel.url);
        }

        if (downloadInfo == null) {
            return false;
        }
        long curSize = AdUtils.computeProgress(downloadInfo.h(), downloadInfo.js(), downloadInfo.mb());
        // The limit defaults to 100 megabytes, that is 104,857,600 bytes. A 50 MB task passes; an
        // unknown total of 0 never does.
        long totalSize = downloadInfo.mb();
        // the size limit is configured in megabytes
        if (curSize >= 0 && totalSize > 0 && totalSize <= com.ss.android.socialbase.downloader.uo.d.d(adModel.packageKey)
                .d(StringHelper.getString(""), 100) * 1024 * 1024) {
            // Whole megabytes already downloaded, rounded down: 5,500,000 bytes gives 5.
            int downloadedMb = (int) (curSize / (1024 * 1024));
            activeCallback = new PromptCallback() {
                @Override
                public void onConfirm() {
                    activeCallback = null;
                    reportEvent(LargeFileDownloadHandler.this, downloadedMb, downloadedMb, adModel, StringHelper.getString(""), StringHelper.getString(""));
                }

                @Override
                public void onCancel() {
                    activeCallback = null;
                    reportEvent(LargeFileDownloadHandler.this, downloadedMb, downloadedMb, adModel, StringHelper.getString(""), StringHelper.getString(""));
                    // Only the cancel path hands the model back to the caller to continue.
                    callback.proceed(adModel);
                }
            };
            String remaining = NotifyHelper.formatSizeDefault(totalSize-curSize);
            String message = String.format(StringHelper.getString(""), remaining);

            // The delete listener is replaced only when the caller supplies one, so an earlier
            // listener may still be in place.
            if (deleteCallback != null){
                activeDeleteCallback = new DialogActionListener() {
                    @Override
                    public void delete() {
                        activeCallback = null;
                        reportEvent(LargeFileDownloadHandler.this, downloadedMb, downloadedMb, adModel, StringHelper.getString(""), StringHelper.getString(""));
                        deleteCallback.delete();
                    }
                };
            }
            TTDelegateActivity.startDialog(adModel, 21,
                    message, StringHelper.getString(""),
                    StringHelper.getString(""),StringHelper.getString(""));

            // true tells the caller the download was intercepted and the dialog now owns the next
            // step.
            return true;
        }
        return false;
    }

    /**
     * Puts the tag, label and both sizes into an extra JSON object and sends it through the
     * singleton reporter. On a JSON error the exception is logged and the event is still sent with
     * the fields added so far.
     */
    static public void reportEvent(LargeFileDownloadHandler instance, int downloadedMb, int threshold, DownloadInfo adModel, String tag, String label) {
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(StringHelper.getString(""), tag);
            extraJson.putOpt(StringHelper.getString(""), label);
            extraJson.putOpt(StringHelper.getString(""), downloadedMb);
            extraJson.putOpt(StringHelper.getString(""), threshold);

        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extraJson, adModel);
    }
}
