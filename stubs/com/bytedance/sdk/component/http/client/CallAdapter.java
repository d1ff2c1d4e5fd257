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

    public CallAdapter() {
    }

    /** A client over the bundled HTTP engine: the engine's builder keeps its settings. */
    public CallAdapter(com.bytedance.sdk.component.net.core.HttpClient.HttpClientBuilder builder) {
    }

    public abstract Dispatcher dispatcher();

    public abstract Call2 newCall(Request2 request);

    /** A factory preset with this client's interceptors and timeouts. */
    public CallAdapterFactory newBuilder() {
        CallAdapterFactory factory = new CallAdapterFactory(getClass().getName());
        factory.interceptors = interceptors;
        factory.connectTimeout = connectTimeout;
        factory.connectTimeoutUnit = connectTimeoutUnit;
        factory.readTimeout = readTimeout;
        factory.readTimeoutUnit = readTimeoutUnit;
        return factory;
    }

    /** Collects a client's interceptors and timeouts and builds a client that runs calls over HttpURLConnection. */
    public static class CallAdapterFactory {
        public final String name;
        public List<Interceptor2> interceptors;
        public long connectTimeout;
        public TimeUnit connectTimeoutUnit;
        public long readTimeout;
        public TimeUnit readTimeoutUnit;
        public long writeTimeout;
        public TimeUnit writeTimeoutUnit;

        public CallAdapterFactory(String name) {
            this.name = name;
        }

        public CallAdapterFactory connectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = timeout;
            connectTimeoutUnit = unit;
            return this;
        }

        public CallAdapterFactory readTimeout(long timeout, TimeUnit unit) {
            readTimeout = timeout;
            readTimeoutUnit = unit;
            return this;
        }

        public CallAdapterFactory writeTimeout(long timeout, TimeUnit unit) {
            writeTimeout = timeout;
            writeTimeoutUnit = unit;
            return this;
        }

        public CallAdapter build() {
            return new com.bytedance.sdk.component.http.client.impl.urlconnection.UrlConnectionCallAdapter(this);
        }
    }
}
