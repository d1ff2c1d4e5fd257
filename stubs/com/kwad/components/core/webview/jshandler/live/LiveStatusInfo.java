// Stand-in for the ad SDK's model LiveStatusInfo: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.live;

import com.kwad.sdk.core.response.json.JsonParsable;

public class LiveStatusInfo extends JsonParsable {
    public int status;
    public long totalWatchingDuration;
    public int watchingUserCount;
    public String displayWatchingUserCount;
    public long liveDuration;
    public int likeUserCount;
    public String displayLikeUserCount;
}
