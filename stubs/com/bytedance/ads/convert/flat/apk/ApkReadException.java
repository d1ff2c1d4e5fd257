// Stand-in for the ad SDK's ApkReadException, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.apk;

import java.io.IOException;

/** The APK's signing block or its central directory could not be read. */
public class ApkReadException extends IOException {
    public ApkReadException(String message) {
        super(message);
    }
}
