/*
 * Holds a cache directory provider and a size value for a disk cache, with no logic of its own.
 */
package app.download.core;

public class DiskCacheFactory implements DiskCache.ReadCallback {
    public final CacheDirectoryProvider cacheDirGetter;
    public final long cacheSize;

    public DiskCacheFactory(CacheDirectoryProvider cacheDirGetter, long cacheSize) {
        this.cacheDirGetter = cacheDirGetter;
        this.cacheSize = cacheSize;
    }
}
