// Stand-in for the ad SDK's model AdRequestData: fields its parsers read and write
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdRequestData extends JsonParsable {
    public String requestId;
    public String requestType;
    public int adCount;
    public int pageIndex;
}
