// Stand-in for the ad SDK's model RewardTextInfo: fields its parsers read and write
package com.kwad.components.ad.reward.component.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardTextInfo extends JsonParsable {
    public String text;
}
