// Stand-in for the mediation SDK's reward of a rewarded ad: its name, amount, extra values and whether the server verified it.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface AdStateProvider {
    String getRewardName();

    float getAmount();

    Map<String, Object> getExtras();

    boolean isVerified();
}
