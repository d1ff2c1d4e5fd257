// Stand-in for the ad SDK's callback of a playable ad event
package com.kwad.components.ad.reward.listener;

public interface PlayableEventCallback {
}
