// Stand-in for the GDT mediation adapter's interstitial reward listener (ad service, not rebuilt): no interstitial ever loads (no fill), so no reward is passed on.
package app.download.core;

import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

public class RewardListener implements ADRewardListener {
    public final InterstitialAdFunction function;

    public RewardListener(InterstitialAdFunction function) {
        this.function = function;
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }
}
