// Stand-in for the ad SDK's network response under this name: its code, headers and text content.
package com.bytedance.sdk.component.net;

import java.util.Map;

public class HttpResponse {
    private final int code;
    private final Map<String, String> headers;
    private final String content;

    public HttpResponse(int code, Map<String, String> headers, String content) {
        this.code = code;
        this.headers = headers;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContent() {
        return content;
    }

    public String getBody() {
        return content;
    }

    public String getMessage() {
        return code == 0 ? "no server" : String.valueOf(code);
    }
}
