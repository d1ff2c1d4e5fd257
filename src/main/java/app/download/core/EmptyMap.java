/*
 * Provides one shared immutable map with no entries. Every lookup reports absence, the views
 * return shared empty collections, and each mutating method throws UnsupportedOperationException.
 * Equality accepts any empty Map, and the hash code of 0 matches it under the Map contract.
 * readResolve makes deserialization hand back the shared instance.
 */
package app.download.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 空Map实现
 *
 * @description 不可修改的空 Map 实现。
 */

public final class EmptyMap implements Map, Serializable {
    /**
     * A fixed serial version keeps serialized forms readable as long as this class keeps that
     * value.
     */
    public static final long serialVersionUID = 8246714829545688274L;
    @NotNull
    public static final EmptyMap instance = new EmptyMap();

    @Override
    public final Object get(Object key) {
        return null;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean containsKey(@Nullable Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Both branches return false, so no value is ever reported as contained; the Void branch
        // only adds a parameter check first.
        if (value instanceof Void) {
            KotlinChecks.checkNotNullParameter((Void) value, StringHelper.getString(""));
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        return EmptyObjectSet.EMPTY;
    }

    @Override
    public final Set<Object> keySet() {
        return EmptyObjectSet.EMPTY;
    }

    @Override
    public final Collection values() {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Maps with the same mappings must be equal, and an empty map has the same mappings as any
        // other empty map.
        return other instanceof Map && ((Map) other).isEmpty();
    }

    @Override
    public int hashCode() {
        // Zero is the sum of entry hash codes over no entries, which keeps hashCode consistent
        // with equals.
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return StringHelper.getString("");
    }

    /**
     * Java serialization calls this after reading, so a deserialized copy is replaced by the
     * shared instance and identity comparisons with it still hold.
     */
    private final Object readResolve() {
        return instance;
    }

    @Override
    public void clear() {
        // Clearing throws too, even though the map is already empty.
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public void putAll(Map from) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }
}
