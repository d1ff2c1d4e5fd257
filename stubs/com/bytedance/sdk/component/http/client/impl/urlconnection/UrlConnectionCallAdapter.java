// Stand-in for the ad SDK's system-connection HTTP client: runs each request as an HttpCall over HttpURLConnection, with the
// factory's interceptors and timeouts, on one call dispatcher.
package com.bytedance.sdk.component.http.client.impl.urlconnection;

import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Dispatcher;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.urlconnection.CallDispatcher;
import com.bytedance.sdk.component.http.client.urlconnection.HttpCall;

public class UrlConnectionCallAdapter extends CallAdapter {
    private final CallDispatcher dispatcher = new CallDispatcher();

    public UrlConnectionCallAdapter(CallAdapterFactory factory) {
        interceptors = factory.interceptors;
        connectTimeout = factory.connectTimeout;
        connectTimeoutUnit = factory.connectTimeoutUnit;
        readTimeout = factory.readTimeout;
        readTimeoutUnit = factory.readTimeoutUnit;
    }

    @Override
    public Dispatcher dispatcher() {
        return dispatcher;
    }

    @Override
    public Call2 newCall(Request2 request) {
        request.client = this;
        return new HttpCall(request, dispatcher);
    }
}
