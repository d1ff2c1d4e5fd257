/*
 * Groups values by key and keeps the groups in a circular doubly linked list behind a sentinel
 * head, giving eviction of the least recently read group. The map finds a group in constant time,
 * and the list holds the read order. get moves a group to the front, removeLast takes from the
 * back, and put adds only new groups, at the tail, leaving the order of existing ones alone.
 */
package app.download.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Action, V> {
    /**
     * Sentinel entry with a null key; head.next is the most recently read group and head.prev the
     * least, and in an empty list head links to itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // A new group joins at the tail, so a key that is only put and never read is the first
            // candidate for eviction.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.perform();
        }
        entry.values.add(value);
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        // A miss still creates and registers an empty group, so get on an unseen key returns null
        // but leaves an entry that removeLast later drops.
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.perform();
        }
        makeHead(entry);
        return entry.removeLast();
    }

    @Nullable
    public V removeLast() {
        // Walks from the tail toward the head, unlinking empty groups and removing them from the
        // map. Example: with the list head, B holding one value, then A empty at the tail, A is
        // dropped first and B's value is returned.
        LinkedEntry<K, V> last = head.prev;
        while (last != head) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            removeEntry(last);
            keyToEntry.remove(last.key);
            last.key.perform();
            // Reading prev after unlinking works because removeEntry leaves the removed entry's
            // own links untouched.
            last = last.prev;
        }
        return null;
    }

    /**
     * Unlinking first lets this move an entry that is already in the list; for a fresh entry whose
     * links point to itself, the unlink changes nothing.
     */
    public final void makeHead(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public final void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    public static final class LinkedEntry<K, V> {
        public final K key;
        public final List<V> values = new ArrayList<>();
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V removeLast() {
            int size = values.size();
            // The values act as a stack: the value added last for a key comes back first, and an
            // empty group yields null.
            return size > 0 ? values.remove(size - 1) : null;
        }
    }
}
