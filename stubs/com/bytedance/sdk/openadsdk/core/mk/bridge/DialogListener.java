// Stand-in for the ad SDK's DialogListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

public class DialogListener {
    public void onClick(android.content.DialogInterface p0) {}
    public void onDismiss(android.content.DialogInterface p0) {}
    public void onShow(android.content.DialogInterface p0) {}
}
