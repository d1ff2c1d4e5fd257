// Stand-in for the ad SDK's model WebCloseStatus: fields its parsers read and write
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebCloseStatus extends JsonParsable {
    public boolean interactSuccess;
    public int closeType;
}
