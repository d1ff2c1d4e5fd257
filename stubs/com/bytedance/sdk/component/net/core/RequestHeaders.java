// Stand-in for the ad SDK's bundled HTTP engine request: an OkHttp request and the builder that makes it.
package com.bytedance.sdk.component.net.core;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RequestHeaders {
    public final Request request;

    RequestHeaders(Request request) {
        this.request = request;
    }

    public HttpUrl url() {
        return request.url();
    }

    public static class RequestHeadersBuilder {
        private final Request.Builder builder = new Request.Builder();

        public RequestHeadersBuilder tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public RequestHeadersBuilder url(java.net.URL url) {
            builder.url(url);
            return this;
        }

        public RequestHeadersBuilder method(String method, ContentPart body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        public RequestHeadersBuilder cacheControl(CacheControl2 cacheControl) {
            builder.cacheControl(cacheControl.cacheControl);
            return this;
        }

        public RequestHeadersBuilder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public RequestHeaders build() {
            return new RequestHeaders(builder.build());
        }
    }
}
