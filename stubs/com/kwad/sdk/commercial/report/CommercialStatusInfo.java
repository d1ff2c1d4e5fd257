// Stand-in for the ad SDK's model CommercialStatusInfo: fields its parsers read and write
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialStatusInfo extends JsonParsable {
    public int code;
    public String description;
    public int extraCode;
    public int subCode;
    public AdTemplate adTemplate;
    public String detail;
    public int status;
    public String message;
    public int subStatus;
    public String statusMessage;
    public String extraInfo;
    public int requestType;

    public static CommercialStatusInfo create() {
        return new CommercialStatusInfo();
    }

    public CommercialStatusInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public CommercialStatusInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public CommercialStatusInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public CommercialStatusInfo setExtraCode(int extraCode) {
        this.extraCode = extraCode;
        return this;
    }

    public CommercialStatusInfo setSubCode(int subCode) {
        this.subCode = subCode;
        return this;
    }

    public CommercialStatusInfo setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }

    public CommercialStatusInfo setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public CommercialStatusInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }
}
