// Stand-in for the ad SDK's log-retry report parameters: fields its parsers read and write, set through a builder
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class ReportParamsBuilder extends JsonParsable {
    public int status;
    public int resultCode;
    public int retryCount;
    public int requestType;
    public String reportUrl;
    public int reportMode;
    public int sampleRate;
    public long delayMillis;
    public boolean enableEncryption;
    public int queueSize;
    public long elapsedTime;
    public int adType;
    public int sceneType;
    public String message;
    public int maxQueueSize;
    public boolean commercialOnly;
    public transient AdTemplate adTemplate;

    public static ReportParamsBuilder create() {
        return new ReportParamsBuilder();
    }

    public ReportParamsBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public ReportParamsBuilder setQueueSize(int queueSize) {
        this.queueSize = queueSize;
        return this;
    }

    public ReportParamsBuilder setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
    }

    public ReportParamsBuilder setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public ReportParamsBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ReportParamsBuilder setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public ReportParamsBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ReportParamsBuilder setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
        return this;
    }

    public ReportParamsBuilder setCommercialOnly(boolean commercialOnly) {
        this.commercialOnly = commercialOnly;
        return this;
    }

    public ReportParamsBuilder setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
