// Stand-in for the mediation SDK's cache store interface: stores, finds and drops cached entries by key, alone or under a namespace.
package com.bytedance.msdk.cache;

public interface CacheStore<T> {
    void insert(Object entry);

    /** Stores an entry as the high-price one; a store without that kind keeps it as a plain entry. */
    default void cacheBid(Object entry) {
        insert(entry);
    }

    void delete(String key);

    void delete(String namespace, String key);

    T query(String key);

    T query(String namespace, String key);

    /** A store that keeps no saved times has none to update. */
    default void updateTime(String key, long savedTime) {
    }

    default void updateTime(String namespace, String key, long savedTime) {
    }
}
