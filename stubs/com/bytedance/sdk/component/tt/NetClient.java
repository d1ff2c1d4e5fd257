// Stand-in for the ad SDK's network client: one HTTP client with its timeouts, and the requests made on it (a URL request,
// a resumable file download).
package com.bytedance.sdk.component.tt;

import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.tt.cache.ResumableFileCache;
import com.bytedance.sdk.component.tt.cache.UrlRequest;

import java.util.concurrent.TimeUnit;

public class NetClient {
    private final CallAdapter callAdapter;

    public NetClient(CallAdapter callAdapter) {
        this.callAdapter = callAdapter;
    }

    public CallAdapter getHttpClient() {
        return callAdapter;
    }

    public UrlRequest newRequest() {
        return new UrlRequest(callAdapter);
    }

    public UrlRequest newUrlRequest() {
        return new UrlRequest(callAdapter);
    }

    public com.bytedance.sdk.component.net.cache.PostRequest newPostRequest() {
        return new com.bytedance.sdk.component.net.cache.PostRequest(callAdapter);
    }

    public ResumableFileCache newDownloadRequest() {
        return new ResumableFileCache(callAdapter);
    }

    public ResumableFileCache createFileCache() {
        return new ResumableFileCache(callAdapter);
    }

    public static class Builder {
        private final CallAdapter.CallAdapterFactory factory = new CallAdapter.CallAdapterFactory(NetClient.class.getName());

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            factory.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            factory.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            factory.writeTimeout(timeout, unit);
            return this;
        }

        public NetClient build() {
            return new NetClient(factory.build());
        }
    }
}
