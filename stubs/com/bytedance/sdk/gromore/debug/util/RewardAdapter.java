// Stand-in for the mediation SDK's manager of a rewarded ad: the ad it manages.
package com.bytedance.sdk.gromore.debug.util;

import com.bytedance.sdk.gromore.mediation.ad.bridge.reward.AdWrapper;
import com.bytedance.sdk.openadsdk.mediation.manager.api.ad.reward.AdAdapter;

public class RewardAdapter implements AdAdapter {
    public final AdWrapper wrapper;

    public RewardAdapter(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
