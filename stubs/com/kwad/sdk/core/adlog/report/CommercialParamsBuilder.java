// Stand-in for the ad SDK's model CommercialParamsBuilder: fields its parsers read and write
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialParamsBuilder extends JsonParsable {
    public int status;
    public String sessionId;
    public int resultCode;
    public int version;
    public int retryCount;
}
