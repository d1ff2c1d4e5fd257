// Stand-in for the ad SDK's HttpConnector, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import com.ss.android.socialbase.downloader.model.u;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Opens the GET request of a download with its headers. */
public class HttpConnector {

    /** The open connection of a request, its status, headers and body. */
    public static class ConnectionResult {
        public HttpURLConnection connection;
        public int statusCode;
        public Map<String, String> headers;
        public InputStream stream;
    }

    public static ConnectionResult connect(String url, List<u> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        if (headers != null) {
            for (u header : headers) {
                if (header != null && header.d() != null) {
                    connection.setRequestProperty(header.d(), header.hc());
                }
            }
        }
        ConnectionResult result = new ConnectionResult();
        result.connection = connection;
        result.statusCode = connection.getResponseCode();
        result.headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                result.headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        result.stream = result.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        return result;
    }
}
