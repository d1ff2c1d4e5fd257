/*
 * A shared list iterator over no elements: every query reports nothing left to visit, every move
 * throws NoSuchElementException, and every edit throws UnsupportedOperationException.
 */
package app.download.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements ListIterator {
    /**
     * The only instance, since the constructor is private; it holds no state, so one object serves
     * every caller.
     */
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        // Index 0 for next and -1 for previous are the start positions of an empty list under the
        // ListIterator contract.
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
