/*
 * Strategy objects that decide whether loaded data may be kept in memory or on disk, which data
 * sources are worth caching, and whether a result should be written back. NONE refuses everything.
 * DATA_ONLY allows memory caching only of data that did not come from a cache. AUTOMATIC allows
 * both caches but caches only remote source data, plus transformed results from local data or from
 * data read out of the data disk cache.
 */
package app.download.core;

/**
 * 缓存策略
 */
public abstract class CachePolicy {

  public static final CachePolicy NONE = new CachePolicy() {
    @Override
    public boolean allowsMemoryCache() {
      return false;
    }

    @Override
    public boolean allowsDiskCache() {
      return false;
    }

    @Override
    public boolean isCacheableSource(DataSource dataSource) {
      return false;
    }

    @Override
    public boolean shouldCacheResult(boolean isFromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }
  };

  public static final CachePolicy DATA_ONLY = new CachePolicy() {
    @Override
    public boolean allowsMemoryCache() {
      return true;
    }

    @Override
    public boolean allowsDiskCache() {
      return false;
    }

    @Override
    public boolean isCacheableSource(DataSource dataSource) {
      // Everything except the data disk cache and the memory cache counts here, so both REMOTE and
      // LOCAL are cacheable under this policy.
      return dataSource != DataSource.DATA_DISK_CACHE &&
              dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean shouldCacheResult(boolean isFromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }
  };

  public static final CachePolicy AUTOMATIC = new CachePolicy() {
    @Override
    public boolean allowsMemoryCache() {
      return true;
    }

    @Override
    public boolean allowsDiskCache() {
      return true;
    }

    @Override
    public boolean isCacheableSource(DataSource dataSource) {
      // Under this policy only REMOTE source data is cacheable; LOCAL data is not.
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean shouldCacheResult(boolean isFromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
      // Example: a transformed result from LOCAL data returns true, from REMOTE data returns
      // false, and from DATA_DISK_CACHE returns true only when isFromCache is true.
      return ((isFromCache && dataSource == DataSource.DATA_DISK_CACHE)
              || dataSource == DataSource.LOCAL)
              && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }
  };

  public abstract boolean allowsMemoryCache();

  public abstract boolean allowsDiskCache();

  /**
   * 判断指定的 {@code dataSource} 是否可以缓存.
   */
  public abstract boolean isCacheableSource(DataSource dataSource);

  public abstract boolean shouldCacheResult(boolean isFromCache, DataSource dataSource, EncodeStrategy encodeStrategy);
}
