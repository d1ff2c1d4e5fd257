// Stand-in for the ad SDK's ErrorMessages, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core;

/**
 * The message that goes with an ad load error code to the host.
 */
public class ErrorMessages {

    public static String getMessage(int code) {
        return "error " + code;
    }
}
