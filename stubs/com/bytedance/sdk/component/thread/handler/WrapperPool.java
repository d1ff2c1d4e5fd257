// Stand-in for the ad SDK's object pool: keeps up to a number of released objects for reuse.
package com.bytedance.sdk.component.thread.handler;

import java.util.ArrayDeque;

public class WrapperPool<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    private WrapperPool(int capacity) {
        this.capacity = capacity;
    }

    public static <T> WrapperPool<T> create(int capacity) {
        return new WrapperPool<>(capacity);
    }

    public synchronized T obtain() {
        return items.poll();
    }

    public synchronized boolean recycle(T item) {
        if (items.size() >= capacity || items.contains(item)) {
            return false;
        }
        items.push(item);
        return true;
    }
}
