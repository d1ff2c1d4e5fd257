// Stand-in for the ad SDK's IoUtils, written from its callers (the SDK's own class is not in this project).
package com.bytedance.app.system;

import java.io.Closeable;

public class IoUtils {

    /** Closes the stream, ignoring a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing to do
        }
    }
}
