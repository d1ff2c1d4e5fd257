// Stand-in for the ad SDK's model RewardFraudVerifyRespInfo: fields its parsers read and write
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardFraudVerifyRespInfo extends JsonParsable {

    public static class FraudDataInfo extends JsonParsable {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
