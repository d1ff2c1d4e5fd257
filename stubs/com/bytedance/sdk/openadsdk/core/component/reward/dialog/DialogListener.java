// Stand-in for the ad SDK's DialogListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class DialogListener {
    public java.lang.Object activity;
    public void onConfirm() {}
    public void onDismiss() {}
}
