// Stand-in for the ad SDK's reward page's script handler told when the reward video closes
package com.kwad.components.ad.reward.jsbridge;

public interface JsBridgeHandler {
    void onRewardClose();
}
