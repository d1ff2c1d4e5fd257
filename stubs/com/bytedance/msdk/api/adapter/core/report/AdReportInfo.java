// Stand-in for the mediation SDK's bid detail of an ad unit: what the bid server answered for it.
package com.bytedance.msdk.api.adapter.core.report;

import android.text.TextUtils;

public class AdReportInfo {
    public String requestId;
    public String slotId;
    public String slotName;
    public String version;
    public String bidPrice;
    public String ecpm;
    public String sourceId;
    public String sourceName;
    public String slotType;
    public String creativity;
    public String adType;
    public String detailName;

    public AdReportInfo() {
    }

    public AdReportInfo(String requestId, String slotId, String slotName, String version, String bidPrice,
                        String ecpm, String sourceId, String sourceName, String slotType, String creativity,
                        String adType, String detailName) {
        this.requestId = requestId;
        this.slotId = slotId;
        this.slotName = slotName;
        this.version = version;
        this.bidPrice = bidPrice;
        this.ecpm = ecpm;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.slotType = slotType;
        this.creativity = creativity;
        this.adType = adType;
        this.detailName = detailName;
    }

    public boolean hasAdTypeName() {
        return !TextUtils.isEmpty(adType);
    }

    public String getAdId() {
        return detailName;
    }

    /** No ad network plug-in is loaded to read them, so no values are handed on. */
    public android.util.SparseArray<Object> toSparseArray() {
        return new android.util.SparseArray<>();
    }
}
