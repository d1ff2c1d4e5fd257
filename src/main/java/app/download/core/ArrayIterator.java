/*
 * Walks a caller-supplied array in order from the public index cursor, returning each element
 * once; the array is kept by reference and the cursor is public, so outside code can move it.
 */
package app.download.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ArrayIterator<T> implements Iterator<T> {
    public int index;
    @NotNull
    public final T[] array;

    public ArrayIterator(@NotNull T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        try {
            T[] items = this.array;
            int current = this.index++;
            return items[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so that a failed call leaves the cursor at the array length and
            // hasNext stays false.
            --this.index;

            throw new NoSuchElementException(e.getMessage());

        }
    }

    @Override
    public void remove() {

        throw new UnsupportedOperationException(StringHelper.getString(""));

    }
}
