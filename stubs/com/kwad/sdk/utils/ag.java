// Stand-in for the ad SDK's string formatter (obfuscated name): String.format in a fixed locale
package com.kwad.sdk.utils;

import java.util.Locale;

public final class ag {
    private ag() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
