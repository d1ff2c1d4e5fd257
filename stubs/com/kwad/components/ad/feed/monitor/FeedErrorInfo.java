// Stand-in for the ad SDK's model FeedErrorInfo: fields its parsers read and write
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;

public class FeedErrorInfo extends JsonParsable {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
