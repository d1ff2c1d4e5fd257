package com.bytedance.ads.convert.flat.apk;

import java.io.IOException;

/** The APK's signing block or its central directory could not be read. */
public class ApkReadException extends IOException {
    public ApkReadException(String message) {
        super(message);
    }
}
