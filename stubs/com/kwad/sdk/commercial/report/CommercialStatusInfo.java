// Stand-in for the ad SDK's model CommercialStatusInfo: fields its parsers read and write
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialStatusInfo extends JsonParsable {
    public int status;
    public int subStatus;
    public String statusMessage;
    public String extraInfo;
    public int requestType;
}
