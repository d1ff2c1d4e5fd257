/*
 * Checks that deleteByIds synchronizes on the cache object before touching pendingItems, then
 * still removes the id once the lock is freed. The test holds the cache's monitor itself, starts
 * the deleter and watches its thread state.
 */
package com.bytedance.sdk.component.cache.db2;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

// Removing ids from the pending queue waits for the lock that addItem and the flush task hold
public class DbCacheTest {

    @Test
    public void deleteByIdsWaitsWhileAWriterHoldsTheQueue() throws Exception {
        // The stub overrides return fixed values, so only the in-memory pending queue matters to
        // the outcome.
        final DbCache cache = new DbCache(null, null, null) {
            public String getTableName() { return "events"; }
            public CacheRequest getListener() { return null; }
            public boolean shouldCache(CacheItem item) { return true; }
            public List<CacheItem> queryEntries(int type, String indexKey, int resultCode, boolean isOnlyKey) { return null; }
            public List<CacheItem> queryByKey(String indexKey, int resultCode, boolean isOnlyKey) { return null; }
            public String delete(List<CacheItem> items) { return null; }
        };
        CacheItem item = new CacheItem();
        item.id = "a";
        cache.pendingItems.add(item);
        Thread deleter = new Thread(new Runnable() {
            @Override
            public void run() {
                cache.deleteByIds(Collections.singletonList("a"));
            }
        });
        Thread.State state;
        // Holding the cache's monitor here takes the place of a writer such as addItem or the
        // flush task.
        synchronized (cache) {
            deleter.start();
            // Polls every 5 ms until the deleter is BLOCKED or TERMINATED. TERMINATED would mean
            // it ran without the lock, which the assert below rejects.
            do {
                Thread.sleep(5);
                state = deleter.getState();
            } while (state != Thread.State.BLOCKED && state != Thread.State.TERMINATED);
        }
        // Leaving the synchronized block frees the lock, so the deleter can finish before join
        // returns.
        deleter.join();
        assertEquals(Thread.State.BLOCKED, state);
        // Once unblocked, the deleter must have removed the item with id "a".
        assertEquals(0, cache.pendingItems.size());
    }
}
