// Stand-in for the ad SDK's network response: whether it succeeded, its code, message, headers, text body and times,
// and the bytes or file a download kept.
package com.bytedance.sdk.component.tt;

import java.io.File;
import java.util.Map;

public class HttpResponse {
    private final boolean success;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final String body;
    private final long sentTime;
    private final long receivedTime;
    private byte[] bodyBytes;
    private File file;

    public HttpResponse(boolean success, int code, String message, Map<String, String> headers, String body, long sentTime, long receivedTime) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentTime = sentTime;
        this.receivedTime = receivedTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public String getContent() {
        return body;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        this.bodyBytes = bodyBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }

    public byte[] getRawBody() {
        return bodyBytes;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** The body is already read, so there is nothing left open. */
    public void close() {
    }
}
