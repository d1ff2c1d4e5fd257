/*
 * Builder-style record of one sampled event. It holds the page, action and event keys set through
 * chained setters, a timestamp fixed when the object is created, and the sample rate chosen later.
 * toJson writes all of these, plus the rounded reciprocal of the rate, under keys supplied by
 * StringHelper.
 */
package com.kwad.sdk.report;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils;

import app.download.core.StringHelper;

public final class SampleEvent implements JsonModel {

    public double sampleRate;

    public String eventKey;

    /**
     * Set at construction, so it records when the event was created, not when it was dispatched or
     * serialised.
     */
    public long timestamp = System.currentTimeMillis();

    public String pageKey;

    public String actionKey;

    public static SampleEvent create() {
        return new SampleEvent();
    }

    public final SampleEvent setPageKey(String pageKey) {
        this.pageKey = pageKey;
        return this;
    }

    public final SampleEvent setActionKey(String actionKey) {
        this.actionKey = actionKey;
        return this;
    }

    public final SampleEvent setEventKey(String eventKey) {
        this.eventKey = eventKey;
        return this;
    }

    public final SampleEvent setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putDouble(json, StringHelper.getString(""), this.sampleRate);
        // The reciprocal is rounded to a whole number: a rate of 0.3 gives 3.33, which is written
        // as 3.0. A rate still at its default of 0 makes the BigDecimal division throw
        // ArithmeticException.
        JsonUtils.putDouble(json, StringHelper.getString(""), SampleUtils.reciprocal(this.sampleRate));
        JsonUtils.putValue(json, StringHelper.getString(""), this.timestamp);
        JsonUtils.putValue(json, StringHelper.getString(""), this.pageKey);
        JsonUtils.putValue(json, StringHelper.getString(""), this.actionKey);
        JsonUtils.putValue(json, StringHelper.getString(""), this.eventKey);
        return json;
    }
}
