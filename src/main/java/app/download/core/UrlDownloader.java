/*
 * Fetches a URL's whole body into memory with HttpURLConnection and returns it as a byte array, or
 * null on failure. It sets a request method and a header from StringHelper, a 20-second connect
 * timeout and a 30-second read timeout, and follows redirects.
 */
package app.download.core;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * URL下载器
 */
public class UrlDownloader {

    /**
     * 下载文件
     */
    public byte[] download(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod(StringHelper.getString(""));
            connection.setDoInput(true);
            connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            // Any status of 400 or above returns null without reading the body, so callers cannot
            // tell an HTTP error from a network failure.
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            byte[] buffer = new byte[4096];
            BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                int len = in.read(buffer);
                // Reading ends when read returns -1 at end of stream; the <= 0 test also stops on
                // a zero-length read.
                if (len <= 0) {
                    break;
                }
                out.write(buffer, 0, len);
            }
            out.flush();
            byte[] result = out.toByteArray();
            out.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
