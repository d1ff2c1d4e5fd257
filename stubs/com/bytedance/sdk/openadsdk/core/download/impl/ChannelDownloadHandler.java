// Stand-in for the ad SDK's click handler of downloads through an app store channel: the factory here makes app-download
// handlers only, so none is made.
package com.bytedance.sdk.openadsdk.core.download.impl;

import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;

public interface ChannelDownloadHandler extends AdRenderer {
    void setSilent(boolean silent);
}
