/*
 * Size-bounded cache that evicts least recently used entries. put adds the item's getSize to
 * currentSize, then trimToSize removes entries from the front of the access-ordered map until
 * currentSize fits maxSize, calling onItemEvicted for each. Subclasses override getSize and
 * onItemEvicted, and every public method is synchronized on the cache.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseLruCache<T, Y> {
    /**
     * The final true orders iteration by access, so get moves a key to the end and the front holds
     * the least recently used entry.
     */
    public final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    public BaseLruCache(long size) {
        this.maxSize = size;
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return cache.get(key);
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = getSize(item);
        // An item as large as the whole cache is never stored. It is reported as evicted at once
        // and put returns null, leaving any existing value for that key in place.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }
        Y old = cache.put(key, item);
        if (old != null) {
            currentSize -= getSize(old);
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<T, Y>> iterator = cache.entrySet().iterator();
        // Example with maxSize 3 and unit sizes: a fourth put raises currentSize to 4, so only the
        // first, least recently used entry is removed.
        while (currentSize > size && iterator.hasNext()) {
            Map.Entry<T, Y> last = iterator.next();
            Y value = last.getValue();
            currentSize -= getSize(value);
            iterator.remove();
            onItemEvicted(last.getKey(), value);
        }
    }
}
