// Stand-in for the ad SDK's interceptor in direct-download mode: holds a download back only when the network and size call for it.
package com.bytedance.sdk.openadsdk.core.download.adclick.intercept;

import com.bytedance.sdk.openadsdk.core.mk.intercept.BaseInterceptor;

public class DownloadModeInterceptor extends BaseInterceptor {
    @Override
    public boolean shouldIntercept() {
        return needsConfirm();
    }
}
