// Stand-in for the ad SDK network library's response: called members only.
package com.bytedance.sdk.component.net.core;

public class HttpResponse {
    public static class Headers {
        public String[] namesAndValues = new String[0];
    }

    public int code;
    public String message;
    public byte[] body;
    public String contentType;
    public Headers headers = new Headers();
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public RequestTiming timing;

    public byte[] body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public void close() {
    }

    public String header(String key) {
        return header(key, null);
    }

    public String header(String key, String defaultValue) {
        String[] pairs = headers.namesAndValues;
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i].equalsIgnoreCase(key)) {
                return pairs[i + 1];
            }
        }
        return defaultValue;
    }

    public Headers headers() {
        return headers;
    }

    public String contentType() {
        return contentType;
    }

    public long sentRequestAtMillis() {
        return sentRequestAtMillis;
    }

    public long receivedResponseAtMillis() {
        return receivedResponseAtMillis;
    }

    public RequestTiming timing() {
        return timing;
    }
}
