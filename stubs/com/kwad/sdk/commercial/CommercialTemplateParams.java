// Stand-in for the ad SDK's ad template fields that go with a commercial log event
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialTemplateParams {
    private long posId;
    private int adStyle;
    private long llsid;

    public static CommercialTemplateParams fromAdTemplate(AdTemplate adTemplate) {
        CommercialTemplateParams params = new CommercialTemplateParams();
        if (adTemplate != null) {
            params.posId = adTemplate.posId;
            params.adStyle = adTemplate.adStyle;
            params.llsid = adTemplate.llsid;
        }
        return params;
    }

    public static CommercialTemplateParams fromTemplate(AdTemplate adTemplate) {
        return fromAdTemplate(adTemplate);
    }

    public static CommercialTemplateParams from(AdTemplate adTemplate) {
        return fromAdTemplate(adTemplate);
    }

    public static CommercialTemplateParams fromAdStyle(int adStyle) {
        CommercialTemplateParams params = new CommercialTemplateParams();
        params.adStyle = adStyle;
        return params;
    }

    public static int mapErrorCode(int errorCode) {
        return errorCode;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "posId", posId);
        JsonUtils.putValue(json, "adStyle", adStyle);
        JsonUtils.putValue(json, "llsid", llsid);
        return json;
    }
}
