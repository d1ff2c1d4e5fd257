// Stand-in for the event tracker's retry store: where events waiting to be sent again are kept.
package com.bytedance.sdk.component.tracker.impl.retry;

import java.util.List;

public interface Dao {
    List<CacheEntry> loadAll();

    void delete(CacheEntry entry);

    void insert(CacheEntry entry);

    void update(CacheEntry entry);
}
