/*
 * Deletes the configured file once it grows past 1 MiB (1,048,576 bytes); a missing file has
 * length 0 and is left alone.
 */
package app.download.core;

import android.content.Context;

public final class ReflectiveCacheCleaner {

    public static final long MAX_LOG_BYTES = 1024 * 1024;

    public static void initialize(Context context, CacheConfig config) {
        if (config.file.length() > MAX_LOG_BYTES) {
            config.file.delete();
        }
    }
}
