// Stand-in for the ad SDK's host-side slot of a mediation load: the ad unit id and the report data the host sets.
package com.bytedance.sdk.openadsdk.mediation.api.slot;

public class MediationSlot {
    private final String adUnitId;
    private final String reportData;

    public MediationSlot(String adUnitId, String reportData) {
        this.adUnitId = adUnitId;
        this.reportData = reportData;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getReportData() {
        return reportData;
    }
}
