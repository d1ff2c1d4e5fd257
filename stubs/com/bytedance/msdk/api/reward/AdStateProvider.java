// Stand-in for the ad mediation SDK's AdStateProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.reward;

public class AdStateProvider {
    public float getAmount() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtras() { return null; }
    public java.lang.String getRewardName() { return null; }
    public boolean isVerified() { return false; }
}
