/*
 * Base for typed HTTP requests built from a Builder, which gathers query parameters, headers,
 * method, body, tag and converter. The constructor takes the builder's Request.Builder and header
 * map by reference, builds the URL, and sets the method and body on that Request.Builder. After
 * that, addHeader and removeHeader change the Request.Builder and the header map together, so
 * getHeader sees the same headers. execute is left to subclasses.
 */
package app.download.core;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 基础请求类
 *
 * @param <T> 返回体类型
 */

public abstract class HttpRequestBase<T> {
    public final String method;
    public final Object tag;
    public final URL url;
    public final CallAdapter<T> converter;
    public final Map<String, List<String>> headers;
    public final Set<String> headerNames;
    /**
     * Builder of the underlying request; its method and body are set in the constructor.
     */
    public final Request.Builder requestBuilder;
    public final boolean retryable;
    public final RequestBody body;


    public abstract Signer execute() throws VoiceException;

    public HttpRequestBase(Builder<T> builder) {
        this.requestBuilder = builder.requestBuilder;
        this.converter = builder.converter;
        this.headers = builder.headers;
        this.headerNames = builder.headerNames;
        this.method = builder.method;
        this.retryable = builder.retryable;
        // With no tag set, the request's own toString() value becomes the tag.
        this.tag = builder.tag != null ? builder.tag : toString();
        // OkHttp's build() throws IllegalStateException when the builder has no scheme or host.
        HttpUrl parseUrl = builder.urlBuilder.build();
        this.url = parseUrl.url();

        // A non-null builder body must be a RequestBody2.Content; only its inner content reaches
        // OkHttp.
        this.body = builder.body != null ?
                ((RequestBody2.Content) builder.body).content : null;
        // OkHttp's method() throws IllegalArgumentException on a body for GET or HEAD, or on a
        // null body for methods that need one, such as POST.
        requestBuilder.method(builder.method, body);
    }

    /**
     * Creates the list for a name on first use and trims each value; a null value throws on trim.
     */
    public static void addHeaderValue(Map<String, List<String>> map, String name, String value) {
        List<String> values = map.get(name);
        if (values == null) {
            values = new ArrayList<>(2);
            map.put(name, values);
        }
        values.add(value.trim());
    }

    public void addHeader(String name, String value) {
        List<String> values = headers.get(name);
        // The first value recorded for a name wins; later calls for that name are ignored.
        if (values == null || values.size() < 1) {
            requestBuilder.addHeader(name, value);
            addHeaderValue(headers, name, value);
        }
    }

    public String getHeader(String name) {
        List<String> headers = this.headers.get(name);
        // Returns only the first recorded value, or null when the name is absent.
        return headers != null ? headers.get(0) : null;
    }

    public void removeHeader(String name) {
        requestBuilder.removeHeader(name);
        headers.remove(name);
    }

    public static class Builder<T> {
        /**
         * Shared with the built request, which keeps adding to and removing from this map.
         */
        public Map<String, List<String>> headers = new HashMap<>(10);
        public Set<String> headerNames = new HashSet<>();
        public Object tag;
        public boolean retryable;
        public String method;
        public RequestBody2 body;
        public boolean allowRetry = true;
        public CallAdapter<T> converter;

        public HttpUrl.Builder urlBuilder = new HttpUrl.Builder();

        /**
         * The request builder used to create the request.
         */
        public Request.Builder requestBuilder = new Request.Builder();

        /**
         * A null key is skipped silently; a null value is passed to OkHttp, which adds the name
         * without a value.
         */
        public Builder<T> query(String key, String value) {
            if (key != null) {
                urlBuilder.addQueryParameter(key, value);
            }
            return this;
        }

        public Builder<T> query(Map<String, String> params) {
            if (params != null) {
                // Adds every entry, so repeated calls keep duplicate names; entries with null keys
                // are dropped.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (param.getKey() != null) {
                        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
            }
            return this;
        }

    }
}
