// Stand-in for the ad SDK's action held back until the user confirms a download.
package com.bytedance.sdk.openadsdk.core.action.download.listener;

public interface PendingAction {
    void execute();
}
