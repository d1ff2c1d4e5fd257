package com.bytedance.sdk.openadsdk.core;

/**
 * The message that goes with an ad load error code to the host.
 */
public class ErrorMessages {

    public static String getMessage(int code) {
        return "error " + code;
    }
}
