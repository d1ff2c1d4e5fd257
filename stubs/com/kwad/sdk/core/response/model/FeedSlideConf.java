// Stand-in for the ad SDK's model FeedSlideConf: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class FeedSlideConf extends JsonParsable {
    public int maxRange;
    public int minRange;
}
