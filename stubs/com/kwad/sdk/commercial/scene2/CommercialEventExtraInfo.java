// Stand-in for the ad SDK's model CommercialEventExtraInfo: fields its parsers read and write
package com.kwad.sdk.commercial.scene2;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialEventExtraInfo extends JsonParsable {
    public String extraKey;
    public String extraValue;
}
