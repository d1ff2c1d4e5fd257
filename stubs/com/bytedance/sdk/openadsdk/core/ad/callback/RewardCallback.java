// Stand-in for the ad SDK's RewardCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardCallback {
    public void onComplete() {}
    public void onFail() {}
    public void onVerify() {}
}
