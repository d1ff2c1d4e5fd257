// Stand-in for the ad SDK's network client: its builder's timeouts, retry switch and interceptors build a real OkHttp client.
package com.bytedance.sdk.component.tt;

import com.bytedance.sdk.component.hc.d.HttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class d_2 {
    private final HttpClient client;

    d_2(OkHttpClient client) {
        this.client = new HttpClient(client);
    }

    public HttpClient an() {
        return client;
    }

    public static class d {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public d d(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public d hc(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public d b(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public d d(boolean retryOnConnectionFailure) {
            builder.retryOnConnectionFailure(retryOnConnectionFailure);
            return this;
        }

        public d d(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public d_2 d() {
            return new d_2(builder.build());
        }
    }

    // A config or report request on this client.
    public com.bytedance.sdk.component.net.request.RequestBuilder newRequest() {
        return new com.bytedance.sdk.component.net.request.RequestBuilder();
    }

    // A mediation ad request on this client.
    public com.bytedance.sdk.component.net.cache.RequestBuilder newRequestBuilder() {
        return new com.bytedance.sdk.component.net.cache.RequestBuilder();
    }

    public static void d() {
    }
}
