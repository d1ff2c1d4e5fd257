// Stand-in for the ad SDK's model RewardInfoModel: fields its parsers read and write
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardInfoModel extends JsonParsable {
    public long playDuration;
    public int playCount;
}
