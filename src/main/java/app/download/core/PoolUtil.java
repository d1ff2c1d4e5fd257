package app.download.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

/**
 * Utility class for creating {@link Pools.Pool}s that create, mark and reset their instances.
 */
public final class PoolUtil {
    static {
        StringHelper.getString("");
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    /**
     * Creates a new {@link Pools.SimplePool} that creates instances with the given factory when
     * it is empty and marks {@link Poolable} instances as acquired or released.
     *
     * @param size The maximum size of the pool.
     * @param <T>  The concrete type of objects stored in the pool.
     * @return A new {@link Pools.Pool}.
     * @see #createSynchronizedPool(int, Factory)
     * @see #createListPool()
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
                                                                      @NonNull Factory<T> factory) {
        return new ReusablePool<>(new Pools.SimplePool<T>(size), factory, PoolUtil.<T>getNoOpResetter());
    }

    /**
     * Creates a new {@link Pools.SynchronizedPool} that creates instances with the given factory
     * when it is empty and marks {@link Poolable} instances as acquired or released.
     *
     * @param size The maximum size of the pool.
     * @param <T>  The concrete type of objects stored in the pool.
     * @return A new {@link Pools.Pool}.
     * @see #createSimplePool(int, Factory)
     * @see #createListPool()
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size,
                                                                            @NonNull Factory<T> factory) {
        return new ReusablePool<>(new Pools.SynchronizedPool<T>(size), factory,
                PoolUtil.<T>getNoOpResetter());
    }

    /**
     * Creates a pool that will contain lists that will be cleaned before being released to the pool.
     *
     * @param <T> The concrete type of the objects stored in the list.
     * @return A list pool.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() {
        final int maxPoolSize = 20;
        return new ReusablePool<>(new Pools.SynchronizedPool<List<T>>(maxPoolSize),
                new PoolFactory(), new ListClearer());
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * A pool that creates missing instances with a factory, marks {@link Poolable}s as acquired or
     * released and resets instances before they go back into the pool.
     */
    public static final class ReusablePool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ReusablePool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                            @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(StringHelper.getString(""), Log.VERBOSE)) {
                    Log.v(StringHelper.getString(""), StringHelper.getString("") + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                ((CancellableTask.Guard) ((Poolable) result).getPoolState()).closed = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((CancellableTask.Guard) ((Poolable) instance).getPoolState()).closed = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * An interface for creating instances.
     *
     * @param <T> The concrete type of object to create.
     */
    public interface Factory<T> {
        /**
         * Creates the new object.
         */
        T create();
    }

    /**
     * An interface for resetting an instance.
     *
     * @param <T> The concrete type of the instance to reset.
     */
    public interface Resetter<T> {
        /**
         * Resets the object before putting it back into the pool.
         */
        void reset(@NonNull T object);

    }


    /**
     * An object whose {@link CancellableTask} records whether it has been released back to its pool.
     */
    public interface Poolable {

        /**
         * Returns the {@link CancellableTask} for this instance.
         */
        @NonNull
        CancellableTask getPoolState();
    }
}
