// Stand-in for the file downloader's connection: one HTTP connection through HttpURLConnection
package com.kwad.framework.filedownloader.a;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class b {
    private final HttpURLConnection connection;

    public b(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
    }

    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    public void execute() throws IOException {
        connection.connect();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    // A response header.
    public String bb(String name) {
        return connection.getHeaderField(name);
    }

    // The request headers.
    public Map<String, List<String>> xe() {
        return connection.getRequestProperties();
    }

    // Ends the connection.
    public void xf() {
        connection.disconnect();
    }
}
