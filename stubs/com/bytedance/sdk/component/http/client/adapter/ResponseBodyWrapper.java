// Stand-in for the ad SDK's response body over the network library's bytes.
package com.bytedance.sdk.component.http.client.adapter;

import com.bytedance.sdk.component.http.client.ResponseBody2;

public class ResponseBodyWrapper extends ResponseBody2 {
    public final byte[] bytes;

    public ResponseBodyWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public java.io.InputStream byteStream() {
        return bytes == null ? null : new java.io.ByteArrayInputStream(bytes);
    }

    @Override
    public long contentLength() {
        return bytes == null ? -1 : bytes.length;
    }
}
