// Stand-in for the ad SDK's config and mediation request: it gathers address, headers, parameters and body, but there is
// no server, so enqueue tells the callback that the request failed.
package com.bytedance.sdk.component.net.cache;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;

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
    public String url;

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

    /**
     * Neither enqueue sends anything: each fails at once with an IOException (the other passes a
     * null request), whereas the SDK's request is sent to its server and can succeed.
     */
    public void enqueue(Callback callback) {
        if (callback != null) {
            callback.onFailure(this, new IOException("no config server"));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setJsonBody(String body) {
        this.body = body;
    }

    public void enqueue(ResponseCallback callback) {
        if (callback != null) {
            callback.onFailure(null, new IOException("no server"));
        }
    }
}
