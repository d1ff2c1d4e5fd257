/*
 * Copies a collection's elements into a plain Object array or into a caller-supplied typed array.
 * The iterator, not size(), decides the final length: a collection that yields fewer elements than
 * size() gets a trimmed array, and one that yields more gets a grown one. Both methods use the
 * same fill loop and the same growth rule. Empty input yields the shared empty array, or the
 * target with a null marker.
 */
package app.download.core;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionsToArrayKt {
    /**
     * Shared zero-length result for empty input, so no new array is allocated for each empty
     * collection.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Returns a new Object array holding the elements in iteration order.
     */
    @JvmName(name = "toArray")
    @NotNull
    public static final Object[] toArray(@NotNull Collection<?> collection) {
        KotlinChecks.checkNotNullParameter(collection, StringHelper.getString(""));
        int size = collection.size();
        Object[] result;
        // size() is only a hint: a zero size returns at once, and a nonzero size whose iterator
        // has no elements also ends at the empty array.
        if (size != 0) {
            Iterator<?> iterator;
            if ((iterator = collection.iterator()).hasNext()) {
                int index = 0;
                Object[] array = new Object[size];

                while(true) {
                    int next = index + 1;

                    array[index] = iterator.next();
                    int grown;
                    // Room is left in the array; if the iterator ends early, the array is trimmed
                    // to the count actually read, e.g. size 5 with only 3 elements gives a
                    // length-3 copy.
                    if (next < array.length) {
                        if (!iterator.hasNext()) {
                            array = Arrays.copyOf(array, next);
                            KotlinChecks.checkNotNullField(array, StringHelper.getString(""));
                            break;
                        }

                        index = next;
                    } else {
                        // The array is full; if the iterator is also done, the array already has
                        // the exact length and is returned as is.
                        if (!iterator.hasNext()) {
                            result = array;
                            return result;
                        }

                        // Grows by about half, e.g. next 4 gives 13 >>> 1 = 6; the unsigned shift
                        // still gives the right value when next * 3 + 1 goes past the int range.
                        grown = next * 3 + 1 >>> 1;
                        // Near the int limit, grown may not exceed next; it is then capped at
                        // 2147483645, and if next has already reached that cap there is no room
                        // left, so an OutOfMemoryError is thrown.
                        if (grown <= next) {
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            grown = 2147483645;
                        }
                        array = Arrays.copyOf(array, grown);
                        KotlinChecks.checkNotNullField(array, StringHelper.getString(""));
                        index = next;
                    }
                }

                result = array;
                return result;
            }
        }

        result = EMPTY_ARRAY;
        return result;
    }

    /**
     * Follows the Collection.toArray(T[]) contract. It fills target when size() fits, otherwise
     * allocates an array of target's component type. When target is used and has room, the slot
     * after the last element is set to null.
     */
    @JvmName(name = "toArray")
    @NotNull
    public static final Object[] toArrayInto(@NotNull Collection<?> collection, @Nullable Object[] target) {
        KotlinChecks.checkNotNullParameter(collection, StringHelper.getString(""));
        // A null target is rejected with NullPointerException, as Collection.toArray does.
        if (target == null) {
            throw new NullPointerException();
        } else {
            int size = collection.size();
            if (size == 0) {
                if (target.length > 0) {
                    target[0] = null;
                }

                return target;
            } else {
                Iterator<?> iterator;
                if ((iterator = collection.iterator()).hasNext()) {
                    // Creating the array reflectively from target's component type keeps the
                    // caller's array type when target is too small.
                    Object[] array = size <= target.length ? target : (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
                    int index = 0;

                    while(true) {
                        int next = index + 1;
                        array[index] = iterator.next();
                        int grown;
                        if (next < array.length) {
                            if (!iterator.hasNext()) {
                                // When filling target, the slot after the last element is nulled
                                // instead of trimming, so the caller's own array comes back; next
                                // is in bounds because next < array.length.
                                if (array == target) {
                                    target[next] = null;
                                    return target;
                                }

                                array = Arrays.copyOf(array, next);
                                KotlinChecks.checkNotNullField(array, StringHelper.getString(""));
                                return array;
                            }

                            index = next;
                        } else {
                            if (!iterator.hasNext()) {
                                return array;
                            }

                            grown = next * 3 + 1 >>> 1;
                            if (grown <= next) {
                                if (next >= 2147483645) {
                                    throw new OutOfMemoryError();
                                }
                                grown = 2147483645;
                            }
                            array = Arrays.copyOf(array, grown);
                            KotlinChecks.checkNotNullField(array, StringHelper.getString(""));
                            index = next;
                        }
                    }
                } else {
                    if (target.length > 0) {
                        target[0] = null;
                    }

                    return target;
                }
            }
        }
    }
}
