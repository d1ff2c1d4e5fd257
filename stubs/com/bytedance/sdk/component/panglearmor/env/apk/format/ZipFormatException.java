// Stand-in for the ad SDK's zip format error.
package com.bytedance.sdk.component.panglearmor.env.apk.format;

public class ZipFormatException extends Exception {
    public ZipFormatException(String message) {
        super(message);
    }
}
