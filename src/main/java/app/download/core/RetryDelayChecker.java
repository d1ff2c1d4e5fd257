package app.download.core;

import org.json.JSONException;
import org.json.JSONObject;

public class RetryDelayChecker implements DownloadInterceptor {

    @Override
    public boolean shouldDelay(DownloadInfo downloadInfo, int retryCount, DownloadListener downloadListener) {
        if ((com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.id).d(StringHelper.getString(""), 0) == 1)
                && System.currentTimeMillis() - downloadInfo.timestamp <= ((long) com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.id).d(StringHelper.getString(""), 300))) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), jSONObject, downloadInfo);
            return true;
        }
        return false;
    }
}
