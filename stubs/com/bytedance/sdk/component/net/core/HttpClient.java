// Stand-in for the ad SDK's bundled HTTP engine client: runs its requests on an OkHttp client.
package com.bytedance.sdk.component.net.core;

import okhttp3.OkHttpClient;

public class HttpClient {
    public final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Transaction newCall(RequestHeaders request) {
        return new Transaction(client.newCall(request.request), request);
    }

    public okhttp3.Dispatcher dispatcher() {
        return client.dispatcher();
    }

    public static class HttpClientBuilder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
