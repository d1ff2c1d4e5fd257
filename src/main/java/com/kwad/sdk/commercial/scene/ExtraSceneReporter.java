/*
 * Sends commercial events built from an AdTemplate to CommercialReporter. Each event method
 * creates a CommercialCallInfo with only a call type and passes it to reportSimple. reportSimple
 * stores the template on that callback and builds one event with a fixed 0.001 ratio and params
 * taken from the template. reportSimple has no try of its own, so the event methods wrap it and
 * send any throwable to ServiceProvider.
 */
package com.kwad.sdk.commercial.scene;

import app.download.core.StringHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class ExtraSceneReporter {
    public static void reportSimple(AdTemplate adTemplate, CommercialCallback commercialCallback) {
        // This runs before the builder gets the callback, so the report carries this template. A
        // null callback throws here and ends up in the caller's catch.
        commercialCallback.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString(""))
                .setRatio(0.001)
                .setTemplateParams(CommercialTemplateParams.fromTemplate(adTemplate))
                .setTags(StringHelper.getString(""), StringHelper.getString(""))
                .setCallback(commercialCallback));
    }

    public static void reportExtraEventK(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    public static void reportExtraEventL(AdTemplate adTemplate) {
        try {
            reportSimple(adTemplate, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString("")));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }
}
