/*
 * Reuses Action objects. acquire takes one from the queue, or calls create when the queue is
 * empty. release keeps at most 20 objects and drops any beyond that.
 */
package app.download.core;

import java.util.Queue;

public abstract class ObjectPool<T extends Action> {
    public final Queue<T> pool = BitmapUtils.newQueue(20);

    public abstract T create();

    public T acquire() {
        T t = (T) pool.poll();
        return t == null ? create() : t;
    }

    public void release(T t) {
        if (pool.size() < 20) {
            pool.offer(t);
        }
    }
}
