// Stand-in for the ad SDK's model CommercialTrackInfo: fields its parsers read and write
package com.kwad.sdk.commercial.track;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialTrackInfo extends JsonParsable {
    public String eventType;
    public String eventId;
    public String sdkVersion;
    public String extraInfo;
}
