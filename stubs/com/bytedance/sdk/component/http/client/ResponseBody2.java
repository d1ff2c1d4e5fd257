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

    public void close() {}
}
