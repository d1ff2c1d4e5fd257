// Stand-in for the ad SDK's model VideoPlayerStatus: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class VideoPlayerStatus extends JsonParsable {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
