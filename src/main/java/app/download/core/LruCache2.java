/*
 * Wraps a BaseLruCache whose keys are pooled Key objects combining a model with a width and
 * height. obtain reuses a pooled key when one is available. When the cache evicts an entry, its
 * key goes back to the shared pool and is handed out again, so a caller should stop using a key
 * once its entry is evicted.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Queue;

public class LruCache2<A, B> {
    public final BaseLruCache<Key<A>, B> storage;

    public LruCache2(long size) {
        storage = new BaseLruCache<Key<A>, B>(size) {
            @Override
            public void onItemEvicted(@NonNull Key<A> key, @Nullable B item) {
                key.release();
            }
        };
    }

    public static final class Key<A> {
        /**
         * One pool is shared across all model types, and every access locks on the queue itself.
         */
        public static final Queue<Key<?>> pool2 = new ArrayDeque<>();
        public int width;
        public int height;
        public A model;

        @SuppressWarnings("unchecked")
        public static <A> Key<A> obtain(A model, int width, int height) {
            Key<A> key;
            synchronized (pool2) {
                key = (Key<A>) pool2.poll();
            }
            if (key == null) {
                key = new Key<>();
            }
            key.model = model;
            key.width = width;
            key.height = height;
            return key;
        }

        public void release() {
            synchronized (pool2) {
                pool2.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            // Keys match when width, height and model all match, so a freshly obtained key finds
            // an entry stored under a different Key instance.
            if (o instanceof Key) {
                Key<?> other = (Key<?>) o;
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return 31 * (31 * height + width) + model.hashCode();
        }
    }
}
