/*
 * Sends task reports built from ReportInfo through CommercialReporter, at a 0.1 sample rate for
 * the error report and 0.01 for the others. reportErrorMsg and the reportType methods each set a
 * type and task name, wrap the call in a try block and pass any Throwable to
 * ServiceProvider.reportSdkCaughtException. All of them end in reportTaskWithSampling, which puts
 * the ad template on the message and derives template params from that template.
 */
package com.kwad.sdk.commercial.task;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class TaskReporter {

    public static void reportTask(AdTemplate adTemplate, CommercialCallback commercialCallback) {
        // No try block here: the rate is 0.01 and any failure reaches the caller.
        reportTaskWithSampling(adTemplate, false, commercialCallback);
    }

    // Error reports are sampled at 10%, the others at 1%.
    public static void reportTaskWithSampling(AdTemplate adTemplate, boolean isError, CommercialCallback commercialCallback) {
        // The template is set on the message before it is attached, so both carry the same ad; a
        // null callback throws before anything is sent.
        commercialCallback.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringHelper.getString(""))
                .setSampleRate(isError ? 0.1d : 0.01d).setTemplateParams(CommercialTemplateParams.fromAdTemplate(adTemplate))
                .setTags(StringHelper.getString(""), StringHelper.getString("")).setMessage(commercialCallback));
    }

    public static void reportErrorMsg(AdTemplate adTemplate, String taskName, String errorMsg) {
        try {
            // The error report uses type 6 and the fixed code 100007, at rate 0.1 since isError is
            // true.
            reportTaskWithSampling(adTemplate, true, ReportInfo.create().setType(6).setTaskName(taskName).
                    setErrorCode(100007).setErrorMsg(errorMsg));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType1(AdTemplate adTemplate, String taskName) {
        try {
            // Types 1 through 5 differ only in the type number; each reports at the 0.01 rate.
            reportTask(adTemplate, ReportInfo.create().setType(1).setTaskName(taskName));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType2(AdTemplate adTemplate, String taskName) {
        try {
            reportTask(adTemplate, ReportInfo.create().setType(2).setTaskName(taskName));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType3(AdTemplate adTemplate, String taskName) {
        try {
            reportTask(adTemplate, ReportInfo.create().setType(3).setTaskName(taskName));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType4(AdTemplate adTemplate, String taskName) {
        try {
            reportTask(adTemplate, ReportInfo.create().setType(4).setTaskName(taskName));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportType5(AdTemplate adTemplate, String taskName) {
        try {
            reportTask(adTemplate, ReportInfo.create().setType(5).setTaskName(taskName));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
