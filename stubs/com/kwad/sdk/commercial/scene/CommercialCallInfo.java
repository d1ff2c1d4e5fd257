// Stand-in for the ad SDK's model CommercialCallInfo: fields its parsers read and write
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialCallInfo extends JsonParsable {
    public String methodName;
    public boolean enabled;
    public int adNum;
    public boolean completed;
    public String extraInfo;
    public String adSource;
}
