// Stand-in for the ad SDK's model VideoPlayInfo: fields its parsers read and write
package com.kwad.components.core.video.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class VideoPlayInfo extends JsonParsable {
    public String primaryText;
    public String secondaryText;
}
