// Stand-in for the ad SDK's model CommercialEventInfo: fields its parsers read and write
package com.kwad.sdk.commercial.scene2;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialEventInfo extends JsonParsable {
    public String checkItem;
    public String checkValue;
    public String eventKey;
    public String eventValue;

    public static CommercialEventInfo create() {
        return new CommercialEventInfo();
    }

    public CommercialEventInfo setCheckItem(String checkItem) {
        this.checkItem = checkItem;
        return this;
    }

    public CommercialEventInfo setCheckValue(String checkValue) {
        this.checkValue = checkValue;
        return this;
    }

    public transient AdTemplate adTemplate;

    public CommercialEventInfo withAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
