// Stand-in for the ad SDK's model d: fields its parsers read and write
package com.kwad.components.ad.draw.a;

import com.kwad.sdk.core.response.json.JsonParsable;

public class d extends JsonParsable {
    public int status;
    public int materialType;
    public String materialUrl;
    public long bi;
}
