// Stand-in for the mediation SDK's error of an ad network: a code and a message.
package com.bytedance.msdk.api.adapter.core;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
