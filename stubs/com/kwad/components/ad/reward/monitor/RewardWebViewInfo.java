// Stand-in for the ad SDK's model RewardWebViewInfo: fields its parsers read and write
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardWebViewInfo extends JsonParsable {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
