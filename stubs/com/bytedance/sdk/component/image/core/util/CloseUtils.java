// Stand-in for the ad SDK image loader: closes streams without throwing.
package com.bytedance.sdk.component.image.core.util;

import java.io.Closeable;

public class CloseUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
