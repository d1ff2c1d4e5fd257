// Stand-in for the ad SDK's dispatcher over its bundled HTTP engine: the engine client's request limits and executor.
package com.bytedance.sdk.component.http.client.adapter;

import com.bytedance.sdk.component.http.client.Dispatcher;
import com.bytedance.sdk.component.net.core.HttpClient;

import java.util.concurrent.ExecutorService;

public class HttpClientDispatcher extends Dispatcher {
    public final HttpClient client;

    public HttpClientDispatcher(HttpClient client) {
        this.client = client;
    }

    @Override
    public int getMaxRequests() {
        return client.dispatcher().getMaxRequests();
    }

    @Override
    public void setMaxRequests(int maxRequests) {
        client.dispatcher().setMaxRequests(maxRequests);
    }

    @Override
    public void setMaxRequestsPerHost(int maxRequestsPerHost) {
        client.dispatcher().setMaxRequestsPerHost(maxRequestsPerHost);
    }

    @Override
    public ExecutorService executorService() {
        return client.dispatcher().executorService();
    }
}
