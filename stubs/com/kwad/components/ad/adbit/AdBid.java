// Stand-in for the ad SDK's model AdBid: fields its parsers read and write
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdBid extends JsonParsable {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
