/*
 * Exposes a net-core HttpResponse through the Response2 interface, with nearly every method
 * forwarding to the wrapped delegate. Only code() and connectionInfo() handle a null delegate,
 * answering 0 and null; the other methods call the delegate directly.
 */
package com.bytedance.sdk.component.http.client.adapter;

import com.bytedance.sdk.component.http.client.Connection;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.MediaType2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.http.client.ResponseBody2;
import com.bytedance.sdk.component.net.core.HttpResponse;

public class ResponseWrapper extends Response2 {

    public HttpResponse delegate;

    public ResponseWrapper(HttpResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    public ResponseBody2 body() {
        // Each call creates a new ResponseBodyWrapper around the delegate's body.
        return new ResponseBodyWrapper(delegate.body());
    }

    @Override
    public int code() {
        if (delegate != null) {
            return delegate.code();
        }
        return 0;
    }

    @Override
    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public long receivedResponseAtMillis() {
        return delegate.receivedResponseAtMillis();
    }

    @Override
    public String header(String key) {
        return delegate.header(key);
    }

    @Override
    public String header(String key, String defaultValue) {
        return delegate.header(key, defaultValue);
    }

    @Override
    public MediaType2 mediaType() {
        // If the delegate has no content type, or its text fails to parse, the exception is
        // absorbed and MediaType2.DEFAULT is returned instead.
        try {
            return MediaType2.parse(delegate.contentType().toString());
        } catch (Exception e) {

        }

        return MediaType2.DEFAULT;
    }

    @Override
    public Headers2 headers() {
        // Passes the delegate's flat name/value array to a new Headers2 on every call.
        return new Headers2(delegate.headers().namesAndValues);
    }

    @Override
    public long sentRequestAtMillis() {
        return delegate.sentRequestAtMillis();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public Connection connectionInfo() {
        if (delegate == null) {
            return null;
        }

        // Timing comes from the delegate, so these figures are the builder-based client's own
        // measurements.
        return new Connection(delegate.timing());
    }

    @Override
    public String message() {
        return delegate.message();
    }
}
