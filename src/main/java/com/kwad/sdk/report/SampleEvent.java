package com.kwad.sdk.report;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SampleEvent implements JsonModel {

    public double sampleRate;

    public String eventKey;

    public long timestamp = System.currentTimeMillis();

    public String pageKey;

    public String actionKey;

    public static SampleEvent create() {
        return new SampleEvent();
    }

    public final SampleEvent setPageKey(String str) {
        this.pageKey = str;
        return this;
    }

    public final SampleEvent setActionKey(String str) {
        this.actionKey = str;
        return this;
    }

    public final SampleEvent setEventKey(String str) {
        this.eventKey = str;
        return this;
    }

    public final SampleEvent setSampleRate(double d) {
        this.sampleRate = d;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putDouble(json, StringHelper.decrypt(""), this.sampleRate);
        JsonUtils.putDouble(json, StringHelper.decrypt(""), SampleUtils.reciprocal(this.sampleRate));
        JsonUtils.putValue(json, StringHelper.decrypt(""), this.timestamp);
        JsonUtils.putValue(json, StringHelper.decrypt(""), this.pageKey);
        JsonUtils.putValue(json, StringHelper.decrypt(""), this.actionKey);
        JsonUtils.putValue(json, StringHelper.decrypt(""), this.eventKey);
        return json;
    }
}
