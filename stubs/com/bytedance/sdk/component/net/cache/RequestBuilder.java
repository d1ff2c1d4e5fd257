// Stand-in for the ad SDK's config request: it gathers headers, parameters and body, but there is no config server,
// so enqueue tells the callback that the request failed.
package com.bytedance.sdk.component.net.cache;

import com.bytedance.sdk.component.tt.HttpResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    public interface Callback {
        void onResponse(RequestBuilder request, HttpResponse response);

        void onFailure(RequestBuilder request, IOException exception);
    }

    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> bodyFields = new LinkedHashMap<>();
    public String body;

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addBodyField(String key, String value) {
        bodyFields.put(key, value);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void enqueue(Callback callback) {
        if (callback != null) {
            callback.onFailure(this, new IOException("no config server"));
        }
    }
}
