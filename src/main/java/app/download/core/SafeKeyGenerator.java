/*
 * Turns cache keys into hex digest strings and memoizes them in an LRU cache sized 1000. Digests
 * are taken from a synchronized pool of 10 reusable MessageDigest wrappers, each created for one
 * algorithm. A missing algorithm surfaces as a RuntimeException.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafeKeyGenerator {
  public final BaseLruCache<CacheKey2, String> loadIdToSafeHash = new BaseLruCache<>(1000L);
  public final Pools.Pool<PoolableDigest> digestPool =
      PoolUtil.createSynchronizedPool(
          10,
          new PoolUtil.Factory() {
            @Override
            public PoolableDigest create() {
              try {
                return new PoolableDigest(MessageDigest.getInstance(StringHelper.getString("")));
              } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
              }
            }
          });

  public String getSafeKey(CacheKey2 key) {
    String safeKey;
    // The cache is locked only around get and put, so hashing runs outside the lock and two
    // threads may compute the same key at the same time.
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    if (safeKey == null) {
      PoolableDigest poolableDigest = digestPool.acquire();
      SdkUtils.requireNonNull(poolableDigest);
      try {
        key.updateDigest(poolableDigest.messageDigest);
        // digest() also resets the MessageDigest, so the pooled instance starts clean for its next
        // user.
        safeKey = BitmapUtils.bytesToHex(poolableDigest.messageDigest.digest());
      } finally {
        // Releasing in finally returns the digest to the pool even when updateDigest throws.
        digestPool.release(poolableDigest);
      }
    }
    synchronized (loadIdToSafeHash) {
      // The value is stored whether it was just computed or already cached.
      loadIdToSafeHash.put(key, safeKey);
      return safeKey;
    }
  }

  public static final class PoolableDigest implements PoolUtil.Poolable {
    public final MessageDigest messageDigest;
    public final CancellableTask guard = new CancellableTask.Guard();

    public PoolableDigest(MessageDigest messageDigest) {
      this.messageDigest = messageDigest;
    }

    @NonNull
    @Override
    public CancellableTask getPoolState() {
      return guard;
    }
  }
}
