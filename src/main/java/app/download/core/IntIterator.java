/*
 * Adapts a primitive nextInt to Iterator<Integer> by boxing each value; remove is unsupported and
 * always throws.
 */
package app.download.core;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class IntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final @NotNull Integer next() {
        return Integer.valueOf(this.nextInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }
}
