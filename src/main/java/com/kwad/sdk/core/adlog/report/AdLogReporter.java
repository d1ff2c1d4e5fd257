/*
 * Reports lifecycle events of the ad log retry queue as sampled commercial events. Each public
 * method tags a ReportParamsBuilder with a status number, the queue size and sometimes an elapsed
 * time. reportEvent then adds the task's ad type, retry count, scene type and message, plus the
 * config's queue limit and commercial-only flag. Fail, drop and overflow events are sent with
 * sample rate 1.0, while start, end, abort and timeout events go through reportWithParams at 0.1.
 * The public methods catch any Throwable and pass it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.core.adlog.retry.AdLogExtraInfo;
import com.kwad.sdk.core.adlog.retry.RetryTask;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class AdLogReporter {

    /**
     * Sends status 1. RetryQueue.addOrRetry calls this before the retry-count and queue-size
     * checks, so queueSize is the size before the task is added.
     */
    public static void reportRetryStart(final RetryTask task, final AdLogExtraInfo extraInfo, final int queueSize) {
        try {
            reportWithParams(task, extraInfo, ReportParamsBuilder.create().setStatus(1).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 5 with the task's age in milliseconds. RetryQueue.pollRetry sends it for a task
     * that is still within its expiry and is being handed back for resending.
     */
    public static void reportRetryTimeout(final RetryTask task, final AdLogExtraInfo extraInfo, final int queueSize, final long calcTime) {
        try {
            reportWithParams(task, extraInfo, ReportParamsBuilder.create().setStatus(5).setQueueSize(queueSize).setElapsedTime(calcTime));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportWithParams(final RetryTask task, final AdLogExtraInfo extraInfo, final ReportParamsBuilder paramsBuilder) {
        reportEvent(task, extraInfo, false, paramsBuilder);
    }

    /**
     * Requires task.adLogInfo and extraInfo to be non-null because both are dereferenced, and any
     * exception propagates unless a public wrapper catches it. needReportImmediately true gives
     * sample rate 1.0, otherwise 0.1.
     */
    public static void reportEvent(final RetryTask task, final AdLogExtraInfo extraInfo, final boolean needReportImmediately, final ReportParamsBuilder paramsBuilder) {

        final AdTemplate adTemplate = task.adLogInfo.adTemplate;
        final double sampleRate = needReportImmediately ? 1.0 : 0.1;

        paramsBuilder.setAdType(task.adLogInfo.adType).setRetryCount(task.retryCount)
                .setSceneType(task.sceneType).setMessage(task.message).setMaxQueueSize(extraInfo.maxQueueSize)
                .setCommercialOnly(extraInfo.commercialOnly).setAdTemplate(adTemplate);

        CommercialReporter.report(
                CommercialEventBuilder.create().setEventName(StringHelper.getString("")).setSampleRate(sampleRate)
                        .setTemplateParams(CommercialTemplateParams.from(adTemplate))
                        .setTags(StringHelper.getString(""), StringHelper.getString("")).setPayload(paramsBuilder));
    }

    /**
     * Sends status 2 after the task has been enqueued, so queueSize already includes it.
     */
    public static void reportRetryEnd(final RetryTask task, final AdLogExtraInfo extraInfo, final int queueSize) {
        try {
            reportWithParams(task, extraInfo, ReportParamsBuilder.create().setStatus(2).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 6 with the elapsed time at rate 1.0; pollRetry uses it for tasks older than the
     * expiry.
     */
    public static void reportRetryFail(final RetryTask task, final AdLogExtraInfo extraInfo, final int queueSize, final long calcTime) {
        try {
            reportEvent(task, extraInfo, true, ReportParamsBuilder.create().setStatus(6).setQueueSize(queueSize).setElapsedTime(calcTime));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 3 at rate 1.0; addOrRetry uses it when a task has reached the configured retry
     * limit.
     */
    public static void reportRetryDrop(final RetryTask task, final AdLogExtraInfo extraInfo, final int queueSize) {
        try {
            reportEvent(task, extraInfo, true, ReportParamsBuilder.create().setStatus(3).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 4 at rate 0.1; pollRetry sends it for every task it removes, before the expiry
     * check.
     */
    public static void reportRetryAbort(final RetryTask task, final AdLogExtraInfo config, final int queueSize) {
        try {
            reportWithParams(task, config, ReportParamsBuilder.create().setStatus(4).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 7 at rate 1.0 for the oldest task, which addOrRetry evicts when the queue is
     * full.
     */
    public static void reportRetryOverflow(final RetryTask outList, final AdLogExtraInfo config, final int queueSize) {
        try {
            reportEvent(outList, config, true, ReportParamsBuilder.create().setStatus(7).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
