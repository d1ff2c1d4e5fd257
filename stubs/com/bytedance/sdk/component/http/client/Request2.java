// Stand-in for the ad SDK's HTTP request: its client, address, method, headers, body and tag.
package com.bytedance.sdk.component.http.client;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class Request2 {
    public CallAdapter client;
    public HttpUrl url;
    public String method;
    public Map<String, List<String>> headers;
    public RequestBody2 body;
    public Object tag;
    public CacheControl cacheControl;

    public RequestBody2 getBody() {
        return body;
    }

    public CacheControl getCacheControl() {
        return cacheControl;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Object getTag() {
        return tag;
    }

    public HttpUrl getUrl() {
        return url;
    }

    /** Builds a request: a GET by default, with the headers, address and tag given. */
    public static class Builder {
        private final Map<String, List<String>> headers = new java.util.LinkedHashMap<>();
        private HttpUrl url;
        private String method = "GET";
        private RequestBody2 body;
        private CacheControl cacheControl;
        private Object tag;

        public Builder addHeader(String name, String value) {
            List<String> values = headers.get(name);
            if (values == null) {
                values = new java.util.ArrayList<>();
                headers.put(name, values);
            }
            values.add(value);
            return this;
        }

        public Builder url(String url) {
            this.url = HttpUrl.parse(url);
            return this;
        }

        public Builder httpUrl(HttpUrl url) {
            this.url = url;
            return this;
        }

        public Builder cacheControl(CacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public Builder get() {
            method = "GET";
            body = null;
            return this;
        }

        public Builder post(RequestBody2 body) {
            method = "POST";
            this.body = body;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Request2 build() {
            Request2 request = new Request2();
            request.url = url;
            request.method = method;
            request.headers = headers;
            request.body = body;
            request.cacheControl = cacheControl;
            request.tag = tag;
            return request;
        }
    }
}
