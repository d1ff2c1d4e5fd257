// Stand-in for the ad SDK's model DrawStatus: fields its parsers read and write
package com.kwad.components.ad.draw.view.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DrawStatus extends JsonParsable {
    public int status;
    public boolean active;
}
