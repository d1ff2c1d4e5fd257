// Stand-in for the ad SDK's error report message
package com.kwad.sdk.commercial.error;

import com.kwad.sdk.commercial.model.CommercialCallback;

public class ReportEvent extends CommercialCallback {
    public int type;
    public String eventName;
    public int subType;

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public ReportEvent setType(int type) {
        this.type = type;
        return this;
    }

    public ReportEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public ReportEvent setSubType(int subType) {
        this.subType = subType;
        return this;
    }

    public ReportEvent setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ReportEvent setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
