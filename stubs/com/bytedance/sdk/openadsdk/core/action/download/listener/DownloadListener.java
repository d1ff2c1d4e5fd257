// Stand-in for the ad SDK's download-dialog listener: told when the user confirms the download.
package com.bytedance.sdk.openadsdk.core.action.download.listener;

public interface DownloadListener {
    void onDownloadConfirmed();
}
