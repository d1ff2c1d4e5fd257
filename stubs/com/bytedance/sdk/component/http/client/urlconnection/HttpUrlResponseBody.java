// Stand-in for the ad SDK's response body over an HttpURLConnection: the connection's input (its error stream for a failed
// response) and its content length.
package com.bytedance.sdk.component.http.client.urlconnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpUrlResponseBody extends com.bytedance.sdk.component.http.client.ResponseBody2 {
    private final HttpURLConnection connection;
    private InputStream stream;

    public HttpUrlResponseBody(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public synchronized InputStream byteStream() {
        if (stream == null && connection != null) {
            try {
                stream = connection.getInputStream();
            } catch (IOException e) {
                stream = connection.getErrorStream();
            }
        }
        return stream;
    }

    @Override
    public long contentLength() {
        return connection == null ? -1 : connection.getContentLength();
    }

    @Override
    public synchronized void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
    }
}
