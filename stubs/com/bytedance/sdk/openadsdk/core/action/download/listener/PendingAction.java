// Stand-in for the ad SDK's PendingAction: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.action.download.listener;

public class PendingAction {
    public void execute() {}
}
