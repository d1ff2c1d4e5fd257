// Stand-in for the ad SDK's TimerCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.callback;

public class TimerCallback {
    public void onTrigger() {}
}
