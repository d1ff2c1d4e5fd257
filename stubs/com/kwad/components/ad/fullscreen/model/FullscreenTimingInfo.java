// Stand-in for the ad SDK's model FullscreenTimingInfo: fields its parsers read and write
package com.kwad.components.ad.fullscreen.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class FullscreenTimingInfo extends JsonParsable {
    public long timestamp;
    public int duration;
}
