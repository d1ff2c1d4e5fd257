// Stand-in for the ad SDK's page state callback: told whether a bridged page got ready, with a code and message.
package com.bytedance.sdk.openadsdk.core.webbridge;

public interface PageStateCallback {
    void onPageState(boolean success, int code, String message);
}
