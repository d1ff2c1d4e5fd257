/*
 * Groups decoder entries into lists under string keys and keeps the keys in the order they were
 * first seen. getHandlers creates a key's list on first use and returns it so callers can add
 * entries. collectResourceClasses then walks the keys in that order to gather the distinct
 * resource classes reachable from a data class. Both methods lock on the index.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds an ordered list of {@link ResourceDecoder}s. */
public class ConverterIndex {
    /**
     * Insertion order of the keys, which decides the order in which collectResourceClasses visits
     * the entry lists.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<IndexEntry<?, ?>>> handlersByKey = new HashMap<>();

    public ConverterIndex() {}

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> collectResourceClasses(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<IndexEntry<?, ?>> entries = handlersByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (IndexEntry<?, ?> entry : entries) {
                // Example: an entry for Object data producing Bitmap matches a request for
                // InputStream data and Object resources, and Bitmap.class is added only once even
                // if several entries yield it.
                if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<IndexEntry<?, ?>> getHandlers(@NonNull String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<IndexEntry<?, ?>> handlers = handlersByKey.get(key);
        if (handlers == null) {
            handlers = new ArrayList<>();
            handlersByKey.put(key, handlers);
        }
        return handlers;
    }

    public static class IndexEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public IndexEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

}
