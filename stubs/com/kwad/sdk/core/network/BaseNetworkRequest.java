// Stand-in for the ad SDK's base of a request to its server: the JSON body and headers a request is built with; there is no ad server here, so none is sent.
package com.kwad.sdk.core.network;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseNetworkRequest implements Request2 {
    public final JSONObject body = new JSONObject();
    public final Map<String, String> headers = new HashMap<>();

    public BaseNetworkRequest() {
        buildBaseHeader();
        buildBaseBody();
    }

    /** Puts the values every request of this kind carries into the body. */
    public void buildBaseBody() {
    }

    /** Adds the headers every request of this kind carries. */
    public void buildBaseHeader() {
    }

    private void put(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putBody(String key, long value) {
        put(key, value);
    }

    public void putBody(String key, int value) {
        put(key, value);
    }

    public void putBody(String key, String value) {
        put(key, value);
    }

    public void putBody(String key, JSONArray value) {
        put(key, value);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }
}
