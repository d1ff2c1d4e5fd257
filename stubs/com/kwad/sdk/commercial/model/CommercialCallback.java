// Stand-in for the ad SDK's model CommercialCallback: fields its parsers read and write
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialCallback extends JsonParsable {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    public transient AdTemplate adTemplate;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
