// Stand-in for the ad SDK's model j: fields its parsers read and write
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.json.JsonParsable;

public class j extends JsonParsable {
    public String aDV;
}
