// Stand-in for the ad SDK's model AdRequestModel: fields its parsers read and write
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdRequestModel extends JsonParsable {
    public int adStyle;
    public int taskType;
    public int count;
    public long requestTime;
}
