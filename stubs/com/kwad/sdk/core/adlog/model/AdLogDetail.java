// Stand-in for the ad SDK's model AdLogDetail: fields its parsers read and write
package com.kwad.sdk.core.adlog.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdLogDetail extends JsonParsable {
    public int retryFlag;
}
