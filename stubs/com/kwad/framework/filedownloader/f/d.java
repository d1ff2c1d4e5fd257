// Stand-in for the file downloader's log switch and logger
package com.kwad.framework.filedownloader.f;

import com.kwad.sdk.core.log.Logger2;

import java.util.Arrays;

public final class d {
    public static boolean amS = false;

    private d() {
    }

    public static void c(Object owner, String message, Object... args) {
        Logger2.d(owner instanceof Class ? ((Class<?>) owner).getSimpleName() : String.valueOf(owner), message + " " + Arrays.toString(args));
    }
}
