// Stand-in for the ad SDK's model CommercialEventInfo: fields its parsers read and write
package com.kwad.sdk.commercial.scene2;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialEventInfo extends JsonParsable {
    public String eventKey;
    public String eventValue;
}
