/*
 * An immutable List with no elements and no state. Reads answer as an empty list would, every
 * mutator throws UnsupportedOperationException, and index-based access throws
 * IndexOutOfBoundsException with the index in the message. Iteration goes to the shared
 * EmptyIterator.INSTANCE, and array conversion goes to CollectionsToArrayKt. Deserialization
 * resolves back to INSTANCE, so identity checks against it still hold.
 */
package app.download.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyList implements List, Serializable, RandomAccess {
    /**
     * A fixed serialVersionUID keeps previously serialized forms readable.
     */
    public static final long serialVersionUID = -7390468764508069838L;
    /**
     * The class holds no fields, so this one instance can be shared by all callers.
     */
    @NotNull
    public static final EmptyList INSTANCE = new EmptyList();

    // Keeps the singleton when the list is deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    /**
     * Like every mutator below, this throws instead of changing the list, because there is no
     * storage to change.
     */
    public void add(int i, Object obj) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public boolean add(Object obj) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public void clear() {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public final boolean contains(Object obj) {
        // The result is false for any argument. The Void branch only runs the parameter check and
        // does not change the answer.
        if (obj instanceof Void) {
            KotlinChecks.checkNotNullParameter((Void) obj, StringHelper.getString(""));
        }
        return false;
    }

    public boolean containsAll(@NotNull Collection collection) {
        KotlinChecks.checkNotNullParameter(collection, StringHelper.getString(""));
        // Every element of an empty collection is trivially contained. For example, an empty
        // argument returns true and a one-element argument returns false.
        return collection.isEmpty();
    }

    public boolean equals(@Nullable Object obj) {
        // Equals any empty List of any implementation, for example a new ArrayList, as the List
        // contract requires.
        return (obj instanceof List) && ((List) obj).isEmpty();
    }

    /**
     * No index is valid at size 0, so every call throws, with the requested index in the message.
     */
    public Object get(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(i);
        sb.append('.');
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public final int size() {
        return 0;
    }

    /**
     * The List hash starts at 1 and adds nothing when there are no elements, so this stays
     * consistent with equals against other empty lists.
     */
    public int hashCode() {
        return 1;
    }

    public final int indexOf(Object obj) {
        if (obj instanceof Void) {
            KotlinChecks.checkNotNullParameter((Void) obj, StringHelper.getString(""));
        }
        return -1;
    }

    public boolean isEmpty() {
        return true;
    }

    @NotNull
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    public final int lastIndexOf(Object obj) {
        if (obj instanceof Void) {
            KotlinChecks.checkNotNullParameter((Void) obj, StringHelper.getString(""));
        }
        return -1;
    }

    @NotNull
    public ListIterator listIterator() {
        return EmptyIterator.INSTANCE;
    }

    @NotNull
    public ListIterator listIterator(int i) {
        // A list iterator may start at any position from 0 to size, so 0 is the only valid start
        // here. Any other value throws with that value in the message.
        if (i == 0) {
            return EmptyIterator.INSTANCE;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public Object remove(int i) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public boolean remove(Object obj) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    public Object set(int i, Object obj) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @NotNull
    public List subList(int i, int i2) {
        // (0, 0) is the only valid range for size 0, and that sublist is this list itself.
        if (i == 0 && i2 == 0) {
            return this;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(i);
        sb.append(StringHelper.getString(""));
        sb.append(i2);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    @NotNull
    public Object[] toArray() {
        // Delegates to CollectionsToArrayKt, which builds the array from this list's size and
        // iterator.
        return CollectionsToArrayKt.toArray(this);
    }

    public Object[] toArray(Object[] objArr) {
        return CollectionsToArrayKt.toArrayInto(this, objArr);
    }

    @NotNull
    public String toString() {
        return StringHelper.getString("");
    }
}
