// Stand-in for the ad SDK's download progress: the percent done, 0 to 100
package com.kwad.sdk.utils;

public final class ProgressUtils {
    private ProgressUtils() {
    }

    /** The percent done; the install-mode settings that may change how it is shown aren't fetched here, so they are not applied. */
    public static int calculateProgress(long soFarBytes, long totalBytes, boolean needMask, int maskMode) {
        if (totalBytes <= 0 || soFarBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100, soFarBytes * 100 / totalBytes);
    }
}
