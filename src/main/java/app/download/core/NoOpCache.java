/*
 * A DiskCache that stores nothing: writes and deletes are ignored, the writer is never invoked,
 * and lookups always return null.
 */
package app.download.core;

import java.io.File;

public class NoOpCache implements DiskCache {
    public NoOpCache() {
    }

    @Override
    public void write(CacheKey2 key, DiskCache.Writer callback) {
    }

    @Override
    public File getCacheFile(CacheKey2 key) {
        return null;
    }

    public void delete(CacheKey2 key) {
    }
}
