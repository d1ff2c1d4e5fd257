// Stand-in for the download library's response-header fetch (obfuscated name): a HEAD request of the url on the library's background threads.
package com.ss.android.socialbase.downloader.tt;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class d {

    /** Told the response headers of a url; null when the request failed. */
    public interface HeaderCallback {
        void onHeaders(Map<String, List<String>> headers);
    }

    public static class hc {
        public static void d(String url, HeaderCallback callback) {
            com.ss.android.socialbase.downloader.downloader.b.hc(() -> {
                Map<String, List<String>> headers = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.getResponseCode();
                    headers = connection.getHeaderFields();
                } catch (Exception ignored) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (callback != null) {
                    callback.onHeaders(headers);
                }
            });
        }
    }
}
