// Stand-in for the ad SDK's DownloadListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.action.download.listener;

public class DownloadListener {
    public void onDownloadConfirmed() {}
}
