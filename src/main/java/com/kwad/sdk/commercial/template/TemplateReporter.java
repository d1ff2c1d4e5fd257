/*
 * Reports page-level template events. Each one carries a call reason, page view type, action type,
 * page and order on a CommercialReportModel. reportEvent uses reason 1 and reportStage reason 2.
 * reportError uses reason 4 with a fixed error code and message, and reportAction goes through
 * reportError. All paths end in reportWithCallback, which attaches the template and sends one
 * CommercialReporter event whose ratio depends on its immediate flag.
 */
package com.kwad.sdk.commercial.template;

import app.download.core.StringHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class TemplateReporter {
    /**
     * Fixes immediate to false, so events sent through here get the 0.01 ratio.
     */
    public static void report(AdTemplate adTemplate, CommercialCallback commercialCallback) {
        reportWithCallback(adTemplate, false, commercialCallback);
    }

    /**
     * Reason 1 is set here; reportStage sends the same fields with reason 2.
     */
    public static void reportEvent(AdTemplate adTemplate, String pageViewType, String actionType, int page,
                                   int order) {
        try {
            report(adTemplate, CommercialReportModel.create().setCallReason(1)
                    .setPageViewType(pageViewType)
                    .setActionType(actionType)
                    .setPage(page)
                    .setOrder(order));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    public static void reportStage(AdTemplate adTemplate, String pageViewType, String actionType,
                                   int page, int order) {
        try {
            report(adTemplate, CommercialReportModel.create().setCallReason(2)
                    .setPageViewType(pageViewType)
                    .setActionType(actionType)
                    .setPage(page)
                    .setOrder(order));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Calls reportWithCallback directly with immediate set to true instead of going through
     * report. It records resultDetails as the error message next to the fixed code 100006.
     */
    public static void reportError(AdTemplate adTemplate, String pageViewType, String actionType,
                                   int page, int order, String resultDetails) {
        try {
            reportWithCallback(adTemplate, true, CommercialReportModel.create().setCallReason(4)
                    .setPageViewType(pageViewType)
                    .setActionType(actionType)
                    .setPage(page)
                    .setOrder(order)
                    .setErrorCode(100006)
                    .setErrorMsg(resultDetails));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The immediate flag only picks the ratio: true gives 0.1 and false gives 0.01. Error reports
     * therefore pass ten times the ratio of event and stage reports. Like the scene reporters'
     * reportSimple, this method has no catch of its own.
     */
    public static void reportWithCallback(AdTemplate adTemplate, boolean immediate,
                                          CommercialCallback commercialCallback) {
        commercialCallback.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString(""))
                .setRatio(immediate ? 0.1 : 0.01)
                .setTemplateParams(CommercialTemplateParams.fromTemplate(adTemplate))
                .setTags(StringHelper.getString(""), StringHelper.getString(""))
                .setCallback(commercialCallback));
    }

    /**
     * Reported as an error with reason 4 and code 100006, using a literal page view type and a
     * StringHelper string as the message. reportError already catches its own failures, so this
     * outer catch only sees what fails before that call.
     */
    public static void reportAction(AdTemplate adTemplate, String actionType, int page, int order) {
        try {
            reportError(adTemplate, "", actionType,
                    page, order, StringHelper.getString(""));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }
}
