// Stand-in for the ad SDK's network response under this name: its status code and body.
package com.bytedance.sdk.component.network;

import java.nio.charset.StandardCharsets;

public class HttpResponse {
    private final int statusCode;
    private final byte[] body;

    public HttpResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBodyBytes() {
        return body;
    }

    public String getBodyString() {
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }
}
