// Stand-in for the ad SDK's model RewardEvent: fields its parsers read and write
package com.kwad.components.ad.reward.event;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardEvent extends JsonParsable {
    public int type;
    public int value;
}
