// Stand-in for the ad SDK's reward page manager: keeps the playable ad listeners; no playable ad page is shown here, so closing one has nothing to close
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableVisibilityListener;

public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    private final java.util.List<PlayableVisibilityListener> playableListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void onPlayableClose() {
    }

    public void addPlayableListener(PlayableVisibilityListener listener) {
        if (listener != null && !playableListeners.contains(listener)) {
            playableListeners.add(listener);
        }
    }

    public void removePlayableListener(PlayableVisibilityListener listener) {
        playableListeners.remove(listener);
    }
}
