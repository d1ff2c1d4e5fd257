/*
 * Presents a finished HttpURLConnection as a Response2, reading status, headers and body from the
 * connection on demand instead of copying them. The send and receive times and the RequestTiming
 * are filled in by HttpCall.executeRequest after construction, so they stay zero and null until
 * then.
 */
package com.bytedance.sdk.component.http.client.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.Connection;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.MediaType2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.http.client.ResponseBody2;
import com.bytedance.sdk.component.net.core.RequestTiming;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class HttpUrlResponse extends Response2 {

    public HttpURLConnection connection;

    public Request2 request;

    public long sentTime;
    public long receivedTime;

    public RequestTiming timing = null;

    public HttpUrlResponse(HttpURLConnection connection, Request2 request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public java.net.URL url() {
        return connection.getURL();
    }

    @Override
    public ResponseBody2 body() {
        try {
            // Each call builds a new HttpUrlResponseBody over the connection; if that fails the
            // result is null.
            return new HttpUrlResponseBody(connection);
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public int code() {
        try {
            // Returns -1 when the status cannot be read; HttpURLConnection caches the code, so
            // repeated calls do not hit the network again.
            return connection.getResponseCode();
        } catch (Exception e) {

        }
        return -1;
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx counts; a -1 from a failed read is unsuccessful.
        return code() >= 200 && code() < 300;
    }

    @Override
    public void close() {
        try {
            // Closes a freshly built body; a null body raises an exception that is absorbed, so
            // close never throws.
            body().close();
        } catch (Exception e) {

        }
    }

    @Override
    public long receivedResponseAtMillis() {
        return receivedTime;
    }

    @Override
    public String header(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public String header(String key, String defaultValue) {
        // A missing header and an empty one both fall back to defaultValue.
        if (!TextUtils.isEmpty(header(key))) {
            return header(key);
        } else {
            return defaultValue;
        }
    }

    @Override
    public MediaType2 mediaType() {
        // Always DEFAULT; no response header is consulted.
        return MediaType2.DEFAULT;
    }

    @Override
    public Headers2 headers() {
        final List<String> headers = new ArrayList<String>();
        // Flattens the header map into alternating name and value entries, one pair per value; one
        // fixed header name is dropped when the status is 206 Partial Content.
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String header : entry.getValue()) {
                if (StringHelper.getString("").equalsIgnoreCase(entry.getKey()) && code() == 206) {
                    continue;
                }

                headers.add(entry.getKey());
                headers.add(header);
            }
        }

        return new Headers2(headers.toArray(new String[headers.size()]));
    }

    @Override
    public long sentRequestAtMillis() {
        return sentTime;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public Connection connectionInfo() {
        // Wraps the timing assigned by HttpCall, which is null until that assignment.
        return new Connection(timing);
    }

    @Override
    public String message() {
        // An IOException from reading the message is rethrown unchecked through sneakyThrow.
        try {
            return connection.getResponseMessage();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
