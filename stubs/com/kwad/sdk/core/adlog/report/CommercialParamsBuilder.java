// Stand-in for the ad SDK's commercial report parameters: fields its parsers read and write, set through a builder
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialParamsBuilder extends JsonParsable {
    public int status;
    public String sessionId;
    public int resultCode;
    public int version;
    public int retryCount;
    public int type;
    public String message;
    public int code;
    public String name;
    public int retry;
    public transient AdTemplate adTemplate;

    public static CommercialParamsBuilder create() {
        return new CommercialParamsBuilder();
    }

    public CommercialParamsBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public CommercialParamsBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialParamsBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommercialParamsBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public CommercialParamsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public CommercialParamsBuilder setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }

    public CommercialParamsBuilder setRetry(int retry) {
        this.retry = retry;
        return this;
    }

    public CommercialParamsBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
