// Stand-in for the ad SDK's reward grant notifier: tells each registered listener when the reward is granted
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.callback.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyManager getInstance() {
        return INSTANCE;
    }

    public void addListener(RewardVerifyListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
