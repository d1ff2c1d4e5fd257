// Stand-in for the ad SDK's model AdTrackLog: fields its parsers read and write
package com.kwad.sdk.core.track;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdTrackLog extends JsonParsable {
    public String templateId;
    public String sceneId;
    public int preLandingPageSwitch;
    public int preLandingPageShowType;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public int adLiveComponentReady;
    public int serverCheckSwitch;
    public int rewardAdvanceSwitch;
    public int rewardSkipShowTime;
    public int isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight;
    public int rewardDetailCallPositionY;
    public int screenOrientation;
}
