/*
 * Immutable, serializable singleton empty Set. Every query reports emptiness, every mutator throws
 * UnsupportedOperationException, and deserialization collapses back to the shared EMPTY instance.
 */
package app.download.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyObjectSet implements Set, Serializable {

    public static final long serialVersionUID = 3406603774387020532L;
    @NotNull
    public static final EmptyObjectSet EMPTY = new EmptyObjectSet();

    /**
     * Always returns false, whatever is passed.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Void) {
            KotlinChecks.checkNotNullParameter((Void) obj, StringHelper.getString(""));
        }
        return false;
    }

    /**
     * Java serialization calls this, so a deserialized copy is replaced by EMPTY and only one
     * instance exists per process.
     */
    private final Object readResolve() {
        return EMPTY;
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    /**
     * An empty set contains every element of another collection only when that collection is
     * itself empty; a null argument fails the not-null check.
     */
    @Override
    public boolean containsAll(@NotNull Collection collection) {
        KotlinChecks.checkNotNullParameter(collection, StringHelper.getString(""));
        return collection.isEmpty();
    }

    /**
     * Equal to any empty Set of any class, as the Set contract requires.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return (obj instanceof Set) && ((Set) obj).isEmpty();
    }

    @Override
    public int hashCode() {
        // Zero follows the Set contract: the hash is the sum of the element hashes, and this set
        // has no elements.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    @NotNull
    public Iterator iterator() {
        // Iteration uses the shared empty iterator, so loops over this set run zero times.
        return EmptyIterator.INSTANCE;
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public Object[] toArray() {
        // Both toArray forms delegate to the shared collection-to-array helpers.
        return CollectionsToArrayKt.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] tArr) {
        return (Object[]) CollectionsToArrayKt.toArrayInto(this, tArr);
    }

    @Override
    @NotNull
    public String toString() {
        return StringHelper.getString("");
    }
}
