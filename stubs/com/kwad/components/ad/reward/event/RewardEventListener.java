// Stand-in for the ad SDK's listener of reward events sent by the page
package com.kwad.components.ad.reward.event;

public interface RewardEventListener {
    void onEvent(RewardEvent event);
}
