// Stand-in for the ad SDK's model FeedWebViewInfo: fields its parsers read and write
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;

public class FeedWebViewInfo extends JsonParsable {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
