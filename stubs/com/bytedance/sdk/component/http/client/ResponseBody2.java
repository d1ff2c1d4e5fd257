// Stand-in for the ad SDK's response body: its bytes as a stream and their length; a body with neither has no content.
package com.bytedance.sdk.component.http.client;

import java.io.Closeable;
import java.io.InputStream;

public class ResponseBody2 implements Closeable {
    public InputStream byteStream() {
        return null;
    }

    public long contentLength() {
        return -1;
    }

    /** The whole body as UTF-8 text; empty when there is no content. A failed read throws UncheckedIOException. */
    public String string() {
        byte[] content = bytes();
        return content == null ? "" : new String(content, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The whole body's bytes; null when there is no content. A failed read throws UncheckedIOException. */
    public byte[] bytes() {
        InputStream in = byteStream();
        if (in == null) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void close() {}
}
