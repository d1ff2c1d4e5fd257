/*
 * Decides from download config whether a download should be intercepted instead of resumed.
 */
package app.download.core;

import org.json.JSONException;
import org.json.JSONObject;

public class RetryDelayChecker implements ResumeHandler {

    @Override
    public boolean intercept(DownloadInfo downloadInfo, int retryCount, RecordCallback callback) {
        if ((PackageUtils2.resolveDownloadConfig(downloadInfo).d(StringHelper.getString(""), 0) == 1)
                && System.currentTimeMillis() - downloadInfo.startTime <= ((long) PackageUtils2.resolveDownloadConfig(downloadInfo).d(StringHelper.getString(""), 300))) {
            JSONObject params = new JSONObject();
            try {
                params.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), params, downloadInfo);
            return true;
        }
        return false;
    }
}
