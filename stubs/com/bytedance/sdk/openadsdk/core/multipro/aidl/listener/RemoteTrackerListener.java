// Stand-in for the ad SDK's cross-process listener stub: the download listener that another process's reports reach.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import com.bytedance.sdk.openadsdk.core.ReportRecord;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback;

public class RemoteTrackerListener implements ReportRecord {
    public final TrackerCallback callback;

    public RemoteTrackerListener(TrackerCallback callback) {
        this.callback = callback;
    }
}
