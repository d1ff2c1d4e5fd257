// Stand-in for the ad SDK's request under this name: the config request (com.bytedance.sdk.component.net.cache.RequestBuilder)
// with an address and headers; there is no server here, so send tells the callback that the request failed.
package com.bytedance.sdk.component.network.cache;

import com.bytedance.sdk.component.tt.HttpResponse;

import java.io.IOException;

public class RequestBuilder extends com.bytedance.sdk.component.net.cache.RequestBuilder {
    public interface SendCallback {
        void onResponse(RequestBuilder request, HttpResponse response);

        void onFailure(RequestBuilder request, IOException exception);
    }

    public String url;

    public void setBaseUrl(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void send(SendCallback callback) {
        if (callback != null) {
            callback.onFailure(this, new IOException("no server"));
        }
    }
}
