// Stand-in for the file downloader's text helper
package com.kwad.framework.filedownloader.f;

import java.util.Locale;

public final class f {
    private f() {
    }

    public static String c(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
