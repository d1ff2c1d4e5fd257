// Stand-in for the ad SDK's model SplashWebMonitorInfo: fields its parsers read and write
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;

public class SplashWebMonitorInfo extends JsonParsable {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
