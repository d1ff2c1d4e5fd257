/*
 * Schedules a one-shot JobScheduler job for a download, using the task's int from h() as the job
 * id. When the job runs, onStartJob hands that same id to yo.d().d(). scheduleRetry first cancels
 * any pending job with the same id, then picks the latency and deadline from the retry type and
 * the need4G flag. When xp() is true, it calls the chunk cache object with (2, 3) before
 * scheduling and with (3, 3) after a successful schedule. Failures are logged rather than thrown.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.downloader.rf;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.impls.yo;

import app.download.core.StringHelper;

@TargetApi(21)
public class RetryJobSchedulerService extends JobService {

    /**
     * Does nothing for a null info, a delay of zero or less, or a missing application context.
     */
    public static void scheduleRetry(b downloadInfo, long delayMillis, boolean need4G, int retryDownloadType) {
        if (downloadInfo != null && delayMillis > 0) {
            Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
            if (context != null) {
                if (downloadInfo.xp()) {
                    rf iChunkCacheManager = h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).hc();
                    if (iChunkCacheManager != null) {
                        iChunkCacheManager.d(downloadInfo, 2, 3);
                    }
                }
                try {
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringHelper.getString(""));
                    if (jobScheduler != null) {
                        try {
                            // Cancelling the same id first means a new call replaces any pending
                            // retry; a failed cancel is logged and scheduling continues.
                            jobScheduler.cancel(downloadInfo.h());
                        } catch (Throwable e) {
                            mq.d(e);
                        }
                        long deadline;
                        // A delay with a deadline is used only for a non-zero type, and only when
                        // 4G is not required or the type is 2. For example, delay 5000 with type 1
                        // and need4G false gives latency 5000 and deadline 65000. In every other
                        // case latency becomes 1000 ms and no deadline is set.
                        if (retryDownloadType != 0 && (!need4G || retryDownloadType == 2)) {
                            deadline = 60000 + delayMillis;
                        } else {
                            delayMillis = 1000;
                            deadline = 0;
                        }
                        // Network types 2 and 1 are JobInfo's NETWORK_TYPE_UNMETERED and
                        // NETWORK_TYPE_ANY, so need4G asks for an unmetered network.
                        JobInfo.Builder builder = new JobInfo.Builder(downloadInfo.h(), new ComponentName(context.getPackageName(), RetryJobSchedulerService.class.getName())).setMinimumLatency(delayMillis).setRequiredNetworkType(need4G ? 2 : 1).setRequiresCharging(false).setRequiresDeviceIdle(false);
                        if (deadline > 0) {
                            builder.setOverrideDeadline(deadline);
                        }
                        // schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so a positive
                        // value means the job was accepted; a failure logs the returned value.
                        int schedule = jobScheduler.schedule(builder.build());
                        if (schedule > 0 && downloadInfo.xp()) {
                            rf iChunkCacheManager2 = h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).hc();
                            if (iChunkCacheManager2 != null) {
                                iChunkCacheManager2.d(downloadInfo, 3, 3);
                            }
                        }
                        if (schedule <= 0) {
                            com.ss.android.socialbase.downloader.an.d.c(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(schedule)));
                        }
                    }
                } catch (Throwable e) {
                    mq.d(e);
                }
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
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        // Returns START_NOT_STICKY when b.tt() is true, and otherwise keeps the superclass result.
        return com.ss.android.socialbase.downloader.downloader.b.tt() ? Service.START_NOT_STICKY : onStartCommand;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // A null parameter object is ignored.
        if (jobParameters == null) {
            return false;
        }
        int jobId = jobParameters.getJobId();
        com.ss.android.socialbase.downloader.an.d.b(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(jobId)));
        yo.d().d(jobId);
        // Returning false tells JobScheduler the work is done when this method returns, so
        // jobFinished is never expected.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means the system does not reschedule a job that was stopped.
        return false;
    }
}
