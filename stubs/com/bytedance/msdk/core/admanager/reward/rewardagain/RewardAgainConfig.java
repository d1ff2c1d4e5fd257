// Stand-in for the ad mediation SDK's RewardAgainConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager.reward.rewardagain;

public class RewardAgainConfig {
    public void setConfigId(java.lang.String p0) {}
    public void setCount(int p0) {}
    public void setInterval(long p0) {}
    public void setPrice(double p0) {}
    public void setRatio(double p0) {}
    public void setType(int p0) {}
    public static void update(org.json.JSONArray p0) {}
}
