/*
 * Downloads the full body of a URL into memory over one HttpURLConnection. It returns the bytes on
 * a 200 response and null on any other outcome, and the connection is always released in the
 * finally block.
 */
package app.download.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigDataFetcher {

    public byte[] fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both the connect and read timeouts are 15000 ms, so a silent host ends each phase
            // after about 15 s.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 returns null without reading a body; the finally block
            // still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            input.close();
            return output.toByteArray();
        } catch (Exception e) {
            // Every exception, such as a malformed URL, a timeout or a read error, is logged and
            // turned into null, so callers cannot tell one failure from another.
            DebugLog2.debug(StringHelper.getString("") + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
