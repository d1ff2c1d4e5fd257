// Stand-in for the ad SDK's model ExposureInfo: fields its parsers read and write
package com.kwad.sdk.exposure.record.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ExposureInfo extends JsonParsable {
    public long time;
    public int count;
}
