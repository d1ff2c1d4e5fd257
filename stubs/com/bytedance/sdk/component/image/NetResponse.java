// Stand-in for the ad SDK image loader: the answer of an image fetch.
package com.bytedance.sdk.component.image;

import java.util.Map;

public class NetResponse {
    public final int code;
    public final Object body;
    public final String message;
    public final Map<String, String> headers;
    public final boolean fromCache;

    public NetResponse(int code, Object body, String message, Map<String, String> headers, boolean fromCache) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
        this.fromCache = fromCache;
    }

    public NetResponse(int code, byte[] body, String message, Map<String, String> headers) {
        this(code, body, message, headers, false);
    }

    public NetResponse(int code, Throwable error, String message) {
        this(code, error, message, null, false);
    }

    public com.bytedance.sdk.component.image.model.TimingStats timingStats;

    public void setTimingStats(com.bytedance.sdk.component.image.model.TimingStats timingStats) {
        this.timingStats = timingStats;
    }

    public int getCode() {
        return code;
    }

    public Object getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
