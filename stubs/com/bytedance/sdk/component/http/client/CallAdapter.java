// Stand-in for the ad SDK's HTTP client: its interceptors, timeouts and dispatcher, and the calls it makes.
package com.bytedance.sdk.component.http.client;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CallAdapter {
    public List<Interceptor2> interceptors;
    public long connectTimeout;
    public TimeUnit connectTimeoutUnit;
    public long readTimeout;
    public TimeUnit readTimeoutUnit;

    public abstract Dispatcher dispatcher();

    public abstract Call2 newCall(Request2 request);
}
