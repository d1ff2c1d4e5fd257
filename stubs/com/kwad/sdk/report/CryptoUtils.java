// Stand-in for the ad SDK's sampling logger upload encoding: Base64 only, and no upload server here
package com.kwad.sdk.report;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encode(String params) {
        return params == null ? "" : Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void send(String url, Map<String, String> headers, String body) {
    }
}
