// Stand-in for the ad SDK's model CommercialEventExtraInfo: fields its parsers read and write
package com.kwad.sdk.commercial.scene2;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialEventExtraInfo extends JsonParsable {
    public String methodName;
    public long posId;
    public long llsid;
    public String errorInfo;
    public int errorCode;
    public String extraKey;
    public String extraValue;

    public static CommercialEventExtraInfo create() {
        return new CommercialEventExtraInfo();
    }

    public CommercialEventExtraInfo setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public CommercialEventExtraInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialEventExtraInfo setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }

    public CommercialEventExtraInfo setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    public CommercialEventExtraInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
