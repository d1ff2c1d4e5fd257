// Stand-in for the animation library's trace helper: marks sections in the system trace.
package app.download.core;

import androidx.core.os.TraceCompat;

public final class TraceUtil {
    public static void beginSection(String section) {
        TraceCompat.beginSection(section);
    }

    public static void endSection(String section) {
        TraceCompat.endSection();
    }
}
