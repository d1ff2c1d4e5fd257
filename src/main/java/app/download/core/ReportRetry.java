/*
 * Schedules delayed checks for whether a downloaded package is installed, and reports an event
 * once it is. Each check that finds the package missing schedules another one, until the retry
 * budget runs out. The other helpers read integer flags and a delay from the download config
 * resolved for the given DownloadInfo.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRetry {

    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * 延迟检查，满足条件时上报，否则递减次数后再次调度
     */
    public static void retryReport(@NonNull final DownloadInfo info, final int maxRetryCount) {
        // Stops the chain once the budget is used up, so a count of 3 allows at most three delayed
        // checks.
        if (maxRetryCount <= 0) return;

        // 延迟毫秒数，默认1秒
        int retryInterval = PackageUtils2.resolveDownloadConfig(info).d(StringHelper.getString(""), 1) * 1000;

        // Each attempt is scheduled on the ThreadPools3 singleton rather than blocking the caller.
        ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                if (PackageIntentHelper.isInstalled(AppConfig.getContext(), info.packageName)) {
                    JSONObject extraJson = new JSONObject();
                    try {
                        // Puts 2 for a fresh install and 1 for an update.
                        extraJson.putOpt(StringHelper.getString(""), !info.isUpdate ? 2 : 1);
                    } catch (JSONException e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }

                    DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(
                            StringHelper.getString(""),
                            extraJson,
                            info
                    );
                } else {
                    // Recursion passes a smaller count, so the chain ends even if the package
                    // never appears.
                    retryReport(info, maxRetryCount - 1);
                }
            }
        }, retryInterval);
    }

    /**
     * True only when the config value for this key is exactly 1. The same rule applies to
     * isReportPaused with its own key.
     */
    public static boolean isReportEnabled(DownloadInfo info) {
        return PackageUtils2.resolveDownloadConfig(info).hc(StringHelper.getString("")) == 1;
    }

    public static boolean isReportPaused(DownloadInfo info) {
        return PackageUtils2.resolveDownloadConfig(info).hc(StringHelper.getString("")) == 1;
    }

    public static long getRetryDelayMillis(DownloadInfo info) {
        // Null info skips config lookup and returns the 3000 ms default.
        if (info == null) return 3000;
        // 毫秒，默认3秒
        return PackageUtils2.resolveDownloadConfig(info).d(StringHelper.getString(""), 3) * 1000;
    }
}
