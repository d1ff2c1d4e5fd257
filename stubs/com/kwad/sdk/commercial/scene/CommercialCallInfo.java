// Stand-in for the ad SDK's model CommercialCallInfo: fields its parsers read and write
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.model.CommercialCallback;

public class CommercialCallInfo extends CommercialCallback {
    public String callType;
    public String action;
    public String subId;
    public boolean show;
    public String methodName;
    public boolean enabled;
    public int adNum;
    public boolean completed;
    public String extraInfo;
    public String adSource;

    public static CommercialCallInfo create() {
        return new CommercialCallInfo();
    }

    public CommercialCallInfo setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public CommercialCallInfo setAction(String action) {
        this.action = action;
        return this;
    }

    public CommercialCallInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialCallInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public CommercialCallInfo setAdNum(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public CommercialCallInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialCallInfo setSubId(String subId) {
        this.subId = subId;
        return this;
    }

    public CommercialCallInfo setShow(boolean show) {
        this.show = show;
        return this;
    }
}
