// Stand-in for the ad SDK's PendingAction: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.ipc.action;

public class PendingAction {
    public void perform() {}
}
