/*
 * Record of one identifier fetch, fixed at construction except for error, which OaidFetchTask may
 * set after a failure. Boxed fields let any value be absent; toJson leaves null fields out through
 * putJsonField, and toString returns that JSON.
 */
package com.bytedance.ads.convert.flat.session;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class OaidResult {

    public final String oaid;
    public final String requestId;
    public final Boolean limitTracking;
    public final Long costMs;
    public final Long timestamp;
    public final Integer attempt;
    public final Long versionCode;
    /**
     * toJson writes this field but OaidStore.load does not read it back, so it is lost when a
     * stored result is reloaded.
     */
    public String error;

    public OaidResult(final String oaid,
               final String requestId,
               final Boolean limitTracking,
               final Long costMs,
               final Long timestamp,
               final Integer attempt,
               final Long versionCode) {
        this.oaid = oaid;
        this.requestId = requestId;
        this.limitTracking = limitTracking;
        this.costMs = costMs;
        this.timestamp = timestamp;
        this.attempt = attempt;
        this.versionCode = versionCode;
    }

    @NonNull
    public JSONObject toJson() {
        // Each key must match the one OaidStore.load reads for the same field, or a round trip
        // drops or misplaces values.
        final JSONObject o = new JSONObject();
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.oaid);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.requestId);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.limitTracking);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.costMs);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.timestamp);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.attempt);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.versionCode);
        OaidProvider.putJsonField(o, StringHelper.getString(""), this.error);
        return o;
    }

    @Override
    @NonNull
    public String toString() {
        return toJson().toString();
    }
}
