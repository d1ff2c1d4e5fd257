// Stand-in for the ad SDK's model CommercialTrackInfo: fields its parsers read and write
package com.kwad.sdk.commercial.track;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialTrackInfo extends JsonParsable {
    public String action;
    public String source;
    public String target;
    public String detail;
    public AdTemplate adTemplate;
    public String eventType;
    public String eventId;
    public String sdkVersion;
    public String extraInfo;

    public static CommercialTrackInfo create() {
        return new CommercialTrackInfo();
    }

    public CommercialTrackInfo setAction(String action) {
        this.action = action;
        return this;
    }

    public CommercialTrackInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public CommercialTrackInfo setTarget(String target) {
        this.target = target;
        return this;
    }

    public CommercialTrackInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public CommercialTrackInfo setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
