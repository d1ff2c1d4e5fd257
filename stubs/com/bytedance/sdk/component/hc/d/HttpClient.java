// Stand-in for the ad SDK's inner HTTP client (its copy of OkHttp) under the network client: a real OkHttp client and its dispatcher.
package com.bytedance.sdk.component.hc.d;

import okhttp3.OkHttpClient;

public class HttpClient {
    public final OkHttpClient client;
    private final c dispatcher;

    public HttpClient(OkHttpClient client) {
        this.client = client;
        this.dispatcher = new c(client.dispatcher());
    }

    public c d() {
        return dispatcher;
    }
}
