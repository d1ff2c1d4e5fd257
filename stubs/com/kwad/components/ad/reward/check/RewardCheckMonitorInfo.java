// Stand-in for the ad SDK's model RewardCheckMonitorInfo: fields its parsers read and write
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardCheckMonitorInfo extends JsonParsable {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
