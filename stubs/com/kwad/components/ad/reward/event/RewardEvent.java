// Stand-in for the ad SDK's reward event model: its type, value and reward status, as its parsers and handlers use them
package com.kwad.components.ad.reward.event;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardEvent extends JsonParsable {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_REWARDED = 1;

    public int type;
    public int value;
    public int rewardStatus;

    public RewardEvent() {
    }

    public RewardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getEventType() {
        return type;
    }

    public void setStatus(int status) {
        rewardStatus = status;
    }
}
