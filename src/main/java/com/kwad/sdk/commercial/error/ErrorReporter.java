/*
 * Builds ReportEvent messages for ad events and sends them through CommercialReporter, with a
 * sample rate chosen by whether the event counts as an error. The six report methods other than
 * reportTask and reportTaskWithSampling wrap their work in a try block and pass any Throwable to
 * ServiceProvider.reportSdkCaughtException, so they do not throw to their caller. Every path ends
 * in reportTaskWithSampling, which puts the ad template on the message and attaches template
 * parameters derived from the same template.
 */
package com.kwad.sdk.commercial.error;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class ErrorReporter {

    /**
     * Sends event type 6 with the caller's own error code and message, passing isError true so the
     * rate set is 0.1.
     */
    public static void reportErrorWithCode(AdTemplate adTemplate, int subType, String eventName, int errorCode, String errorMsg) {
        try {
            reportTaskWithSampling(adTemplate, true, ReportEvent.create().setType(6).
                    setEventName(eventName).setSubType(subType).setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Uses event type 3 with the fixed error code 100009; like reportErrorWithCode it goes through
     * the 0.1 error rate.
     */
    public static void reportFailure(AdTemplate adTemplate, int subType, String eventName, String errorMsg) {
        try {
            reportTaskWithSampling(adTemplate, true, ReportEvent.create().
                    setType(3).setEventName(eventName).setSubType(subType).setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Non-error path: forwards with isError false, so the rate is 0.01. It has no try block, so a
     * failure here reaches the caller.
     */
    public static void reportTask(AdTemplate adTemplate, CommercialCallback commercialCallback) {
        reportTaskWithSampling(adTemplate, false, commercialCallback);
    }

    // Error reports are sampled at 10%, the others at 1%.
    public static void reportTaskWithSampling(AdTemplate adTemplate, boolean isError, CommercialCallback commercialCallback) {
        // The template is set on the callback before the callback becomes the message, so the
        // message and the template params describe the same ad; a null callback throws here,
        // before anything is sent.
        commercialCallback.setAdTemplate(adTemplate);
        // Category and both tags come from StringHelper.getString on constant arguments, so every
        // event from this class carries the same ones.
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString("")).setSampleRate(isError ? 0.1d : 0.01d).setTemplateParams(CommercialTemplateParams.fromAdTemplate(adTemplate)).setTags(StringHelper.getString(""), StringHelper.getString("")).setMessage(commercialCallback));
    }

    public static void reportType1(AdTemplate adTemplate, int subType, String eventName) {
        try {
            // Sets event type 1 and reports at the 0.01 non-error rate.
            reportTask(adTemplate, ReportEvent.create().setType(1).setEventName(eventName).setSubType(subType));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType2(AdTemplate adTemplate, int subType, String eventName) {
        try {
            // Sets event type 2 and reports at the 0.01 rate.
            reportTask(adTemplate, ReportEvent.create().setType(2).setEventName(eventName).setSubType(subType));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType3(AdTemplate adTemplate, int subType, String eventName) {
        try {
            // Sets event type 4 and reports at the 0.01 rate.
            reportTask(adTemplate, ReportEvent.create().setType(4).setEventName(eventName).setSubType(subType));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType4(AdTemplate adTemplate, int subType, String eventName) {
        try {
            // Sets event type 5 and reports at the 0.01 rate.
            reportTask(adTemplate, ReportEvent.create().setType(5).setEventName(eventName).setSubType(subType));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
