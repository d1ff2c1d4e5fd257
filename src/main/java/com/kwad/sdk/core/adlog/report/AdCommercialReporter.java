/*
 * Builds and sends sampled commercial events for ad playback, warnings, errors, shows and clicks.
 * Each public reporter fills a CommercialParamsBuilder with a status number, the type and the ad
 * template. It then passes the builder to sendCommercialEvent, either directly with the flag true
 * or through reportParams with the flag false, and that flag picks the sample rates. When a
 * RetryTask is given, sendCommercialEvent marks the payload as a retry and copies its retry count
 * before handing the event to CommercialReporter. Every public reporter catches any Throwable and
 * forwards it to ServiceProvider.reportSdkCaughtException, so callers never see a failure.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.core.adlog.retry.RetryTask;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class AdCommercialReporter {
    /**
     * Sends status 3 through the flag-true path, so it is sampled at 0.01 with a secondary rate of
     * 1.0 rather than at 0.0001.
     */
    public static void reportPlayStart(AdTemplate adTemplate, int type, String message, int code, String name, @Nullable RetryTask retryTask) {
        try {
            sendCommercialEvent(
                    adTemplate,
                    retryTask,
                    true,
                    CommercialParamsBuilder.create()
                            .setStatus(3)
                            .setType(type)
                            .setMessage(message)
                            .setCode(code)
                            .setName(name)
                            .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 4 with the same flag-true path and rates as reportPlayStart.
     */
    public static void reportPlayEnd(AdTemplate adTemplate, int type, String message, int code, String name, @Nullable RetryTask retryTask) {
        try {
            sendCommercialEvent(
                    adTemplate,
                    retryTask,
                    true,
                    CommercialParamsBuilder.create()
                            .setStatus(4)
                            .setType(type)
                            .setMessage(message)
                            .setCode(code)
                            .setName(name)
                            .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 5 with the caller's code through the flag-true path.
     */
    public static void reportWarn(AdTemplate adTemplate, int type, String message, int code, String name, @Nullable RetryTask retryTask) {
        try {
            sendCommercialEvent(
                    adTemplate,
                    retryTask,
                    true,
                    CommercialParamsBuilder.create()
                            .setStatus(5)
                            .setType(type)
                            .setMessage(message)
                            .setCode(code)
                            .setName(name)
                            .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Shares status 5 with reportWarn but goes through reportParams, so the flag is false and the
     * event is sampled at 0.0001 with a secondary rate of 0.01.
     */
    public static void reportError(AdTemplate adTemplate, int type, String message, int code, String name, @Nullable RetryTask retryTask) {
        try {
            reportParams(
                    adTemplate,
                    retryTask,
                    CommercialParamsBuilder.create()
                            .setStatus(5)
                            .setType(type)
                            .setMessage(message)
                            .setCode(100004)
                            .setName(name)
                            .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 1 with only the type and template set; message, code and name keep whatever the
     * builder defaults them to.
     */
    public static void reportShow(AdTemplate adTemplate, int type, @Nullable RetryTask retryTask) {
        try {
            reportParams(
                    adTemplate,
                    retryTask,
                    CommercialParamsBuilder.create()
                            .setStatus(1)
                            .setType(type)
                            .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 2 and is otherwise built exactly like reportShow.
     */
    public static void reportClick(AdTemplate adTemplate, int type, @Nullable RetryTask retryTask) {
        try {
            reportParams(
                    adTemplate,
                    retryTask,
                    CommercialParamsBuilder.create()
                            .setStatus(2)
                            .setType(type)
                            .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Has no try/catch, so exceptions from building or reporting reach the caller; the public
     * reporters above add that guard.
     */
    public static void reportParams(AdTemplate adTemplate, @Nullable RetryTask retryTask, CommercialParamsBuilder paramsBuilder) {
        sendCommercialEvent(adTemplate, retryTask, false, paramsBuilder);
    }

    /**
     * Mutates paramsBuilder in place before attaching it as the payload, so the retry fields set
     * here become part of the caller's builder.
     */
    public static void sendCommercialEvent(AdTemplate adTemplate, @Nullable RetryTask retryTask, boolean useCache, CommercialParamsBuilder paramsBuilder) {
        // A null retryTask leaves the retry fields unset. For a task whose retryCount is 2, the
        // payload gets retry 1 and retryCount 2.
        if (retryTask != null) {
            paramsBuilder
                    .setRetry(1)
                    .setRetryCount(retryTask.retryCount);
        }
        // The flag chooses between two sampling pairs: true gives 0.01 with a secondary rate of
        // 1.0, and false gives 0.0001 with a secondary rate of 0.01.
        CommercialReporter.report(
                CommercialEventBuilder.create()
                        .setEventName(StringHelper.getString(useCache ? "" : ""))
                        .setSampleRate(useCache ? 0.01 : 0.0001)
                        .setSecondarySampleRate(useCache ? 1.0 : 0.01)
                        .setTemplateParams(CommercialTemplateParams.from(adTemplate))
                        .setTags(StringHelper.getString(""), StringHelper.getString(""))
                        .setPayload(paramsBuilder));
    }
}
