// Stand-in for the ad SDK's download-event reporter interface: what a download reports, in its current and legacy forms.
package com.bytedance.sdk.openadsdk.core.download;

public interface EventReporter {
    boolean reportEvent(String tag, String label, String adId, int source, String label1, String extraValue, int count,
            String label2, String status);

    boolean reportEventLegacy(String label, String label1, String adId, String label2, int extras, String label3, String label4);
}
