// Stand-in for the ad SDK's model FraudVerifyParams: fields its parsers read and write
package com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.response.json.JsonParsable;

public class FraudVerifyParams extends JsonParsable {
    public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
}
