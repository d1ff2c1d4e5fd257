// Stand-in for the ad SDK's listener of the reward page's playable ad: its events, and when it shows and hides
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableVisibilityListener {
    void onPlayableEvent(PlayableSource playableSource, PlayableEventCallback callback);

    void onVisible();

    void onInvisible();
}
