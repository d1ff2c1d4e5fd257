// Stand-in for the ad SDK's reward video ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
    interface RewardAdPlayAgainController {
        interface Callback {
            void onConditionReturn(android.os.Bundle data);
        }
    }
}
