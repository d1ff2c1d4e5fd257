// Stand-in for the ad SDK's base of a server response model
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class BaseResultData extends JsonParsable {
    public String testErrorMsg;
}
