// Stand-in for the image library's disk cache write locks: one lock per key while it is written, pooled.
package app.download.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class WriteLocker {
    public final Map<String, WriteLock> locks = new HashMap<>();
    public final WriteLockPool writeLockPool = new WriteLockPool();

    /** Lets go of the key's lock; the last holder puts it back in the pool. */
    public void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = locks.get(safeKey);
            // Glide's locker has an acquire that raises the count and takes the lock; this stub
            // has none, so a key it never counted throws.
            if (writeLock == null || writeLock.holdCount < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, key: " + safeKey);
            }
            writeLock.holdCount--;
            if (writeLock.holdCount == 0) {
                locks.remove(safeKey);
                synchronized (writeLockPool.pool) {
                    if (writeLockPool.pool.size() < WriteLockPool.MAX_POOL_SIZE) {
                        writeLockPool.pool.offer(writeLock);
                    }
                }
            }
        }
        writeLock.lock.unlock();
    }

    public static final class WriteLock {
        public final Lock lock = new ReentrantLock();
        public int holdCount;
    }

    public static final class WriteLockPool {
        public static final int MAX_POOL_SIZE = 10;
        public final Queue<WriteLock> pool = new ArrayDeque<>();
    }
}
