/*
 * Keeps recently returned int[] and byte[] arrays for reuse within a byte budget and drops the
 * least recently used when over it. Arrays live in a GroupedLinkedMap keyed by element count and
 * class. For each class, sizeCounts counts how many arrays of each length are held, which lets
 * getBestFit find the smallest held length at least as large as requested. totalSize tracks held
 * bytes, and each put or hand-out updates it and sizeCounts together. Within this class the
 * unsynchronized helpers run only from the synchronized methods.
 */
package app.download.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool implements ArrayPool {
    public final GroupedLinkedMap<Key2, Object> cache = new GroupedLinkedMap<>();
    public final KeyPool keyPool = new KeyPool();
    /**
     * Per array class, maps element count to the number of held arrays of that count; an entry is
     * removed when its count reaches zero.
     */
    public final Map<Class<?>, NavigableMap<Integer, Integer>> sizeCounts = new HashMap();
    public final Map<Class<?>, ArrayAdapterInterface<?>> arrayAdapters = new HashMap();
    public final int sizeLimit;
    public int totalSize;

    /**
     * Cache key of element count and array class, recycled through KeyPool; perform hands it back
     * to its pool.
     */
    public static final class Key2 implements Action {
        public final KeyPool pool;
        public Class<?> type;
        public int size;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        @Override // app.download.core.Action
        public void perform() {
            pool.release(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                return size == other.size && type == other.type;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = size;
            int result2 = result * 31;
            Class<?> cls = type;
            return result2 + (cls != null ? cls.hashCode() : 0);
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringHelper.getString(""));
            StringBuilderUtils.appendPrefixTailInt(builder, size, "");
            return builder.append(type).append('}').toString();
        }
    }

    public static final class KeyPool extends ObjectPool {
        @Override // app.download.core.ObjectPool
        public Action create() {
            return new Key2(this);
        }

        public Key2 get(int size, Class<?> type) {
            Key2 result = (Key2) acquire();
            result.size = size;
            result.type = type;
            return result;
        }
    }

    public LruArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override // app.download.core.ArrayPool
    public synchronized <T> void put(T array) {
        Class arrayClass = array.getClass();
        int arraySize = getAdapter(arrayClass).getMemorySize(array);
        int absoluteArraySize = getAdapter(arrayClass).getElementSizeInBytes() * arraySize;
        // Arrays over half the budget are not kept; for example, with a 4 MB limit an int[] of
        // 600,000 elements takes 2,400,000 bytes and is dropped.
        if (absoluteArraySize <= this.sizeLimit / 2) {
            Key2 key = this.keyPool.get(arraySize, arrayClass);
            this.cache.put(key, array);
            NavigableMap<Integer, Integer> sizes = getSizeCounts(arrayClass);
            Integer current = sizes.get(Integer.valueOf(key.size));
            sizes.put(Integer.valueOf(key.size), Integer.valueOf(current != null ? 1 + current.intValue() : 1));
            this.totalSize += absoluteArraySize;
            // Adding may push totalSize over the limit, so least recently used arrays are evicted
            // right away.
            evict(this.sizeLimit);
        }
    }

    @Override // app.download.core.ArrayPool
    public synchronized <T> T get(int size, Class<T> arrayClass) {
        Key2 key;
        key = this.keyPool.get(size, arrayClass);
        return (T) getForKey(key, arrayClass);
    }

    @Override // app.download.core.ArrayPool
    public synchronized <T> T getBestFit(int size, Class<T> arrayClass) {
        Key2 key;
        Integer possibleSize = getSizeCounts(arrayClass).ceilingKey(Integer.valueOf(size));
        // The larger held length is used when the pool is empty, is at most half full by integer
        // division, or the candidate is no more than 8 times the request. With a 4,000 byte limit
        // holding 3,000 bytes, a request for 100 against a held 1,000 fails all three and asks for
        // exactly 100 instead. The totalSize check also prevents division by zero.
        if (!(possibleSize != null && (this.totalSize == 0 || this.sizeLimit / this.totalSize >= 2 || possibleSize.intValue() <= size * 8))) {
            key = this.keyPool.get(size, arrayClass);
        } else {
            key = this.keyPool.get(possibleSize.intValue(), arrayClass);
        }
        return (T) getForKey(key, arrayClass);
    }

    public final <T> T getForKey(Key2 key, Class<T> arrayClass) {
        ArrayAdapterInterface<T> adapter = getAdapter(arrayClass);
        // A hit is taken out of the byte total and the size count, so the array counts as handed
        // out; a miss allocates a new array of key.size that the pool does not count.
        Object result = this.cache.get(key);
        if (result != null) {
            this.totalSize -= adapter.getMemorySize((T) result) * adapter.getElementSizeInBytes();
            decrementArrayOfSize(adapter.getMemorySize((T) result), arrayClass);
        }
        if (result == null) {
            if (Log.isLoggable(adapter.getTag(), 2)) {
                Log.v(adapter.getTag(), StringHelper.getString("") + key.size + StringHelper.getString(""));
            }
            result = (T) adapter.newArray(key.size);
        }
        return (T) result;
    }

    @Override // app.download.core.ArrayPool
    public synchronized void trimMemory(int level) {
        // Level 40 or higher empties the pool; 20 to 39 and exactly 15 trim it to half the budget;
        // other levels do nothing.
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            evict(this.sizeLimit / 2);
        }
    }

    @Override // app.download.core.ArrayPool
    public synchronized void clearMemory() {
        evict(0);
    }

    public final void evict(int size) {
        // Removes least recently used arrays until totalSize is at most size, so evict(0) empties
        // the pool. totalSize must match the held arrays, since an empty map with bytes still
        // counted fails the null check.
        while (this.totalSize > size) {
            Object evicted = this.cache.removeLast();
            SdkUtils.requireNonNull(evicted);
            ArrayAdapterInterface<Object> adapter = (ArrayAdapterInterface<Object>) getAdapter(evicted.getClass());
            this.totalSize -= adapter.getMemorySize(evicted) * adapter.getElementSizeInBytes();
            decrementArrayOfSize(adapter.getMemorySize(evicted), evicted.getClass());
            if (Log.isLoggable(adapter.getTag(), 2)) {
                Log.v(adapter.getTag(), StringHelper.getString("") + adapter.getMemorySize(evicted));
            }
        }
    }

    public final void decrementArrayOfSize(int size, Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = getSizeCounts(arrayClass);
        Integer current = sizes.get(Integer.valueOf(size));
        // A missing count means sizeCounts and the cache have drifted apart and is reported as a
        // NullPointerException; a count of 1 drops the entry so ceilingKey never offers a length
        // with no arrays.
        if (current == null) {
            throw new NullPointerException(StringHelper.getString("") + size + StringHelper.getString("") + this);
        } else if (current.intValue() == 1) {
            sizes.remove(Integer.valueOf(size));
        } else {
            sizes.put(Integer.valueOf(size), Integer.valueOf(current.intValue() - 1));
        }
    }

    public final <T> ArrayAdapterInterface<T> getAdapter(Class<T> arrayClass) {
        ArrayAdapterInterface<T> result = (ArrayAdapterInterface<T>) this.arrayAdapters.get(arrayClass);
        // Adapters are made lazily and cached; only int[] and byte[] are supported, and any other
        // class throws IllegalArgumentException.
        if (result == null) {
            if (arrayClass.equals(int[].class)) {
                result = (ArrayAdapterInterface<T>) (ArrayAdapterInterface<?>) new IntArrayTypeAdapter();
            } else if (arrayClass.equals(byte[].class)) {
                result = (ArrayAdapterInterface<T>) (ArrayAdapterInterface<?>) new ByteArrayAdapter();
            } else {
                throw new IllegalArgumentException(StringHelper.getString("") + arrayClass.getSimpleName());
            }
            this.arrayAdapters.put(arrayClass, result);
        }
        return result;
    }

    public final NavigableMap<Integer, Integer> getSizeCounts(Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = this.sizeCounts.get(arrayClass);
        if (sizes == null) {
            sizes = new TreeMap<>();
            this.sizeCounts.put(arrayClass, sizes);
        }
        return sizes;
    }
}
