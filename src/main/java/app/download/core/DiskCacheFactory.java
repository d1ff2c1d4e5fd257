package app.download.core;

/**
 * 磁盘缓存的目录与大小上限; Engine 首次用到磁盘缓存时据此建立缓存
 */
public class DiskCacheFactory implements DiskCache.ReadCallback {
    public final CacheDirectoryProvider cacheDirGetter;
    public final long cacheSize;

    public DiskCacheFactory(CacheDirectoryProvider cacheDirGetter, long cacheSize) {
        this.cacheDirGetter = cacheDirGetter;
        this.cacheSize = cacheSize;
    }
}
