// Stand-in for the ad SDK's commercial log event builder: collects what its callers set into one JSON event
package com.kwad.sdk.commercial;

import com.kwad.sdk.utils.JsonUtils;
import com.kwai.adclient.kscommerciallogger.model.CommercialLogType;

import org.json.JSONObject;

public final class CommercialEventBuilder {
    private final JSONObject event = new JSONObject();
    private final JSONObject params = new JSONObject();
    private double sampleRate = 1.0;

    private CommercialEventBuilder() {
    }

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    private CommercialEventBuilder put(String key, Object value) {
        JsonUtils.putValue(event, key, value instanceof CommercialTemplateParams ? ((CommercialTemplateParams) value).toJson() : value);
        return this;
    }

    public CommercialEventBuilder setCategory(String category) {
        return put("category", category);
    }

    public CommercialEventBuilder setEventName(String eventName) {
        return put("eventName", eventName);
    }

    public CommercialEventBuilder setAction(String action) {
        return put("action", action);
    }

    public CommercialEventBuilder setTags(String primaryTag, String secondaryTag) {
        put("primaryTag", primaryTag);
        return put("secondaryTag", secondaryTag);
    }

    public CommercialEventBuilder setSampleRate(double rate) {
        sampleRate = rate;
        return put("sampleRate", rate);
    }

    public CommercialEventBuilder setSecondarySampleRate(double rate) {
        return put("secondarySampleRate", rate);
    }

    public CommercialEventBuilder setRatio(double ratio) {
        return setSampleRate(ratio);
    }

    public CommercialEventBuilder setRate(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEventBuilder setTemplateParams(CommercialTemplateParams templateParams) {
        return put("templateParams", templateParams);
    }

    public CommercialEventBuilder setMessage(Object message) {
        return put("message", message);
    }

    public CommercialEventBuilder setCallback(Object callback) {
        return put("message", callback);
    }

    public CommercialEventBuilder setPayload(Object payload) {
        return put("message", payload);
    }

    public CommercialEventBuilder setData(Object data) {
        return put("message", data);
    }

    public CommercialEventBuilder addParam(String key, String value) {
        JsonUtils.putValue(params, key, value);
        return put("params", params);
    }

    public CommercialEventBuilder build(CommercialLogType logType) {
        return put("logType", logType == null ? null : logType.name());
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public JSONObject toJson() {
        return event;
    }
}
