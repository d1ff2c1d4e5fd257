/*
 * Checks that a delete returns 0 when the cache table throws on getDatabase. The CacheRequest used
 * has a table that fails every time it opens its database.
 */
package com.bytedance.sdk.component.cache.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.cache.api.CacheRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A database that fails to open makes a delete report no rows instead of recursing without end
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void deleteOnADatabaseThatFailsToOpenDeletesNothing() {
        CacheRequest request = new CacheRequest() {
            @Override
            public CacheTable getCacheTable() {
                return new CacheTable() {
                    @Override
                    public SQLiteDatabase getDatabase(Object context) {
                        // Every attempt throws, so a retry meets the same failure; only a path
                        // that gives up can return.
                        throw new IllegalStateException("disk error");
                    }
                };
            }
        };
        DatabaseManager.DatabaseOps ops = new DatabaseManager(RuntimeEnvironment.getApplication()).getOperations();
        // Zero rows means the failure was absorbed. A thrown exception or endless recursion would
        // fail the test instead.
        assertEquals(0, ops.delete(request, "events", null, null));
    }
}
