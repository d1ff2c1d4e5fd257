/*
 * Stages cache items in memory and writes them to a database table in delayed batches. addItem
 * filters each item, appends it to pendingItems and calls scheduleFlush, which posts flushTask
 * once until it runs. flushTask moves the staged items out under the instance lock and passes them
 * to saveItems, which inserts them and reports each one. countRows backs the row-limit checks, and
 * subclasses supply the table name and listener.
 */
package com.bytedance.sdk.component.cache.db2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.db.DatabaseApi;
import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig;
import com.bytedance.sdk.component.cache.impl.storage.BaseCache;
import com.bytedance.sdk.component.cache.impl.storage.DbResult;
import com.bytedance.sdk.component.gb.d.u;
import com.bytedance.sdk.component.gb.hc.h.d;
import com.bytedance.sdk.component.gb.hc.report.CacheLogger;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 数据库表缓存：条目先暂存，再延迟批量写入
 */
public abstract class DbCache extends BaseCache implements CacheOperations {
    public final Context appContext;

    public CacheRequest listener;

    public CacheConfig limits;

    /**
     * Guarded by the instance lock: addItem and deleteByIds are synchronized, and flushTask locks
     * on DbCache.this before touching it.
     */
    public final List<CacheItem> pendingItems = new ArrayList<>();

    /**
     * True while a posted flushTask has not yet taken the batch; flushTask resets it under the
     * lock, so the next addItem posts a fresh flush.
     */
    public boolean scheduled = false;

    public DbCache(Context context, CacheRequest cacheRequest, CacheConfig cacheConfig) {
        this.appContext = context;
        this.listener = cacheRequest;
        this.limits = cacheConfig;
    }

    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            List<CacheItem> batch;
            synchronized (DbCache.this) {
                if (pendingItems.isEmpty()) {
                    scheduled = false;
                    return;
                }
                // 拷贝后清空队列，在锁外写入数据库
                batch = new ArrayList<>(pendingItems);
                pendingItems.clear();
                scheduled = false;
            }
            // Runs outside the lock, so addItem callers are not blocked while the batch is
            // inserted.
            saveItems(batch);
        }
    };

    public abstract String getTableName();

    public abstract CacheRequest getListener();

    /**
     * Only called from synchronized addItem, so checking and setting scheduled cannot interleave
     * with flushTask resetting it.
     */
    private void scheduleFlush() {
        if (scheduled) {
            return;
        }

        d holder = d.d((u) getListener());
        // flushTask is posted with the delay from holder.hc(), so items added within that window
        // share one insert.
        holder.d().postDelayed(flushTask, holder.hc());
        scheduled = true;
    }

    /**
     * Returns null unless limits and i are set, the code is retryable, i is accepted and the
     * configured size exceeds limit; otherwise it queries the excess, e.g. size 120 with limit 100
     * queries 20 entries.
     */
    public List<CacheItem> loadOverflow(int code, int limit, CacheItem i, boolean useBlob) {
        if (limits == null) {
            return null;
        }
        if (i == null) {
            return null;
        }

        if (!ReportUtils.isRetryableCode(code)) {
            return null;
        }

        if (!accept(i)) {
            return null;
        }
        CacheConfig config = limits;
        int currentSize = config.getSize();
        if (currentSize <= limit) {
            return null;
        }
        return queryEntries(currentSize - limit, StringHelper.getString(""), code, useBlob);
    }

    @Override
    public List<CacheItem> queryItems(int limit, CacheItem key, boolean b, List<String> list, String str) {
        List<CacheItem> queriedData = queryByKey(StringHelper.getString(""), limit, b);
        if (removeIgnored(queriedData, list)) {
            getTableName();
            queriedData.size();
            return queriedData;
        }
        return null;
    }

    /**
     * Only the first item is checked for null and acceptance; a null or empty list, or a rejected
     * first item, gives an unsuccessful result.
     */
    public DbResult buildResult(int code, List<CacheItem> items) {
        DbResult r = new DbResult();

        if (items == null || items.size() == 0 ||
                items.get(0) == null || !accept(items.get(0))) {
            r.setSuccess(false);
            return r;
        }

        final int S_OK = 200;
        final int S_TIMEOUT = -1;
        final int S_ERROR = -3;
        // Codes 200, -1 and -3 use the result of delete(items) as the message; any other code,
        // e.g. 404, becomes a prefix followed by "404" and nothing is deleted.
        String message = code == S_OK || code == S_TIMEOUT || code == S_ERROR ? delete(items)
                : StringHelper.getString("") + code;

        r.setMessage(message);
        r.setSuccess(true);
        return r;
    }

    /**
     * Removes only staged items that have not been flushed yet; rows already written are not
     * touched here.
     */
    public synchronized void deleteByIds(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }

        try {
            Iterator<CacheItem> it = pendingItems.iterator();
            while (it.hasNext()) {
                CacheItem item = it.next();
                if (item == null) {
                    continue;
                }
                String key = item.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                if (ids.contains(key)) {
                    it.remove();
                }
            }
        } catch (Throwable e) {
            String table = getTableName();
            String message = table + StringHelper.getString("") + e.getMessage();
            CacheLogger.log(StringHelper.getString(""), message, listener.getTag());
        }
    }

    @Override
    public boolean isOverLimit(String key) {
        if (limits == null) {
            return false;
        }

        int count = countRows();
        String table = getTableName();
        String message = StringHelper.getString("") + table + StringHelper.getString("") + count;
        CacheLogger.log(message, listener);

        final int OVERLIMIT_NUM = 0;
        return count > OVERLIMIT_NUM;
    }

    @Override
    public boolean isLimitReached(int limit, String key, CacheItem i) {
        if (limits == null) {
            return false;
        }

        int count = countRows();
        int limitCount = limits.getLimit();
        String table = getTableName();
        String message = StringHelper.getString("") + table + StringHelper.getString("")
                + count + StringHelper.getString("") +
                limitCount + StringHelper.getString("") + ReportUtils.codeDescription(limit);

        CacheLogger.log(message, listener);
        return count >= limitCount;
    }

    /**
     * Items that are rejected, have null data or an empty key are dropped, so every staged item
     * has a key that deleteByIds can match.
     */
    public synchronized void addItem(CacheItem item) {
        if (!accept(item)) {
            return;
        }

        if (item.getData() == null) {
            return;
        }

        if (TextUtils.isEmpty(item.getKey())) {
            return;
        }

        pendingItems.add(item);
        scheduleFlush();

    }

    /**
     * Receives a private copy from flushTask, inserts the whole batch in one call, then reports
     * each item.
     */
    public void saveItems(List<CacheItem> items) {
        DatabaseApi.insert(getContext(), getTableName(), items, listener);

        for (CacheItem item : items) {
            ReportUtils.reportCacheHit(item, listener, StringHelper.getString(""));
        }
    }

    // 统计表中的条目数
    public int countRows() {
        // Stays 0 when the cursor is null or the query or read throws, so callers cannot tell an
        // empty table from a failure.
        int result = 0;

        Cursor c = null;
        try {
            final String[] KEY = new String[]{StringHelper.getString("")};
            c = DatabaseApi.query(getContext(), getTableName(), KEY, null, null, null, null, null, listener);
            if (c != null) {
                c.moveToFirst();
                result = c.getInt(0);
            }
        } catch (Exception e) {

        }
        finally {
            try {
                // The cursor is closed in finally whether or not reading it failed.
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    // 移除 key 在给定列表中的条目，返回是否还有剩余条目
    private boolean removeIgnored(List<CacheItem> dataSet, List<String> retainKeys) {
        // An absent or empty data set counts as nothing left; with no keys to remove the list is
        // returned untouched as non-empty.
        if (dataSet == null || dataSet.isEmpty()) {
            return false;
        }

        if (retainKeys == null || retainKeys.isEmpty()) {
            return true;
        }

        try {
            Iterator<CacheItem> it = dataSet.iterator();
            while(it.hasNext()) {
                CacheItem i = it.next();
                if (i == null) {
                    continue;
                }
                String s = i.getKey();
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                // Removal mutates dataSet in place, so the caller's list is filtered too.
                if (retainKeys.contains(s)) {
                    it.remove();
                }
            }
        } catch (Throwable e) {
            CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), listener);
        }
        return !dataSet.isEmpty();
    }

    public Context getContext() {
        return appContext;
    }
}
