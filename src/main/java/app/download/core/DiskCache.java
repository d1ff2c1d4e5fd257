/*
 * Disk cache contract that locates the file for a key and writes it through a Writer.
 */
package app.download.core;

import java.io.File;

public interface DiskCache {
    File getCacheFile(CacheKey2 key);

    void write(CacheKey2 key, Writer writer);

    interface Writer {
    }

    interface ReadCallback {
    }
}
