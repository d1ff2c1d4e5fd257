/*
 * Runs a query-then-clean cycle against the request's default table and returns a JsonCacheItem
 * for each non-empty row. queryByKey passes the configured limit type to queryEntries. That method
 * clamps the row count to 1..100, decrypts rows whose flag column equals 1, and gathers ids of
 * empty rows in invalidIds. Those ids are removed once the cursor is closed. For a retryable
 * resultCode with isOnlyKey false, trimCache deletes the returned rows by id and then runs a
 * delete bound to a seven-day time threshold and an attempt count of 5. joinInChunks builds the id
 * text for every statement, in groups of at most 1000.
 */
package com.bytedance.sdk.component.cache.db2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.db.DatabaseApi;
import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.cache.impl.model.item.JsonCacheItem;
import com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig;
import com.bytedance.sdk.component.cache.impl.util.CacheLimits;
import com.bytedance.sdk.component.cache.impl.util.MetricType;
import com.bytedance.sdk.component.gb.hc.report.CacheMetrics;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 数据库缓存表管理类，继承自{@link DbCache}。
 * 负责对缓存表执行查询和删除操作。
 */
public class TableCacheStore extends DbCache {

    /**
     * Supplies the table, the cipher for flagged rows, and the request object passed on every
     * DatabaseApi call.
     */
    public CacheRequest request;
    /**
     * Cleared at the start of each query, filled with ids of rows whose content is empty, and
     * cleared again after removeInvalidIds.
     */
    public List<String> invalidIds = new ArrayList<>();
    /**
     * Not null after construction because of the default substitution, but it is public and can be
     * reassigned, hence the check in queryByKey.
     */
    public CacheConfig config;

    /**
     * 构造函数，创建一个缓存表管理实例。
     *
     * @param context  上下文对象
     * @param config   缓存配置对象{@link CacheConfig}，为null时使用默认配置
     * @param listener 缓存请求对象{@link CacheRequest}
     */
    public TableCacheStore(Context context, CacheConfig config, CacheRequest listener) {
        // The default must be chosen inline because the superclass call has to come first; the
        // assignment below repeats the substitution for this field.
        super(context, listener, config != null ? config : CacheConfig.getDefault());
        this.config = config;
        this.request = listener;
        if (this.config == null) {
            this.config = CacheConfig.getDefault();
        }
    }

    /**
     * Joins a literal prefix, str and a literal suffix through
     * UiStringHelper.appendStringAndDecodedBuild.
     */
    public static String quoteName(String str) {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), str,
                "");
    }

    public static String quoteValue(String str) {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), str,
                "");
    }

    /**
     * 获取数据类型。
     *
     * @return 固定返回2
     */
    public byte getType() {
        // LiteCacheStore overrides this value with 3.
        return 2;
    }

    /**
     * 获取缓存表名。
     *
     * @return 缓存表名字符串
     */
    @Override
    public String getTableName() {
        // Throws NullPointerException when the request has no table, before any database call is
        // made.
        return request.getTable().getDefaultTable();
    }

    /**
     * 删除内容为空的缓存条目。
     *
     * @param ids 要删除的缓存条目ID列表。
     */
    public void removeInvalidIds(List<String> ids) {
        getTableName();
        ids.size();
        // Unlike ContentCacheStore's version, this returns nothing and drops the statement result.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(getTableName()).append(StringHelper.getString(""))
                .append(joinInChunks(StringHelper.getString(""), ids, 1000, true));
        DatabaseApi.execute(getContext(), sb.toString(), request);
        // Records the number of ids handed in under the empty-content metric, then passes the same
        // ids to the inherited deleteByIds.
        CacheMetrics.record(MetricType.EMPTY_CONTENT.value(), ids.size(), request);
        deleteByIds(ids);
    }

    /**
     * 查询缓存条目。
     *
     * <p>按indexKey排序并限制条数查询表中数据，解密加密内容，
     * 内容为空的条目会被删除，最多返回约100条。
     *
     * @param type       用于计算查询条数上限的类型
     * @param indexKey   排序键
     * @param resultCode 结果码，决定查询后是否清理表
     * @param isOnlyKey  为true时查询后不清理表
     * @return 缓存项列表
     */
    @Override
    public List<CacheItem> queryEntries(int type, String indexKey, int resultCode, boolean isOnlyKey) {
        // Clamped the same way as in ContentCacheStore: 250 becomes 100, 40 stays 40, and 0 or
        // less becomes 1.
        long limit = CacheLimits.getLimit(type, getContext(), this.request);
        long queryLimit = 1;
        if (limit > 0) {
            queryLimit = limit > 100 ? 100 : limit;
        }
        // The clamped limit is combined with indexKey into the orderBy argument of the query.
        String orderBy = StringHelper.concatLong("", StringHelper.builderOf(indexKey), queryLimit);
        List<CacheItem> list = new ArrayList<>();
        this.invalidIds.clear();
        // Selects three columns. If the cursor is null, an empty list is returned with no cleanup
        // or trimming.
        Cursor cursor = DatabaseApi.query(getContext(), getTableName(), new String[]{StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")}, null, null, null, null, orderBy, this.request);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    try {
                        String key = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        String content = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        // The cipher is looked up from the request again for each flagged row.
                        if (cursor.getInt(cursor.getColumnIndex(StringHelper.getString(""))) == 1) {
                            content = this.request.getCipher().decrypt(content);
                        }
                        // Null or empty content, including an empty decryption result, is queued
                        // for removal instead of being returned.
                        if (TextUtils.isEmpty(content)) {
                            this.invalidIds.add(key);
                            continue;
                        }
                        // The loop ends here, so empty rows that come later in the cursor are not
                        // queued in this pass.
                        if (list.size() > 100) {
                            break;
                        }
                        // Invalid JSON throws here and the row is skipped silently by the catch
                        // below; it is not queued for removal.
                        JsonCacheItem jsonCacheItem = new JsonCacheItem(key, new JSONObject(content));
                        jsonCacheItem.setState(getType());
                        jsonCacheItem.setType(scheduleFlush());
                        list.add(jsonCacheItem);
                    } catch (Throwable e) {
                        // 跳过无法读取或解析的记录
                    }
                }
            } finally {
                try {
                    // The cursor is closed before the cleanup deletes run. Any exception from
                    // closing, removal or trimming is swallowed.
                    cursor.close();
                    if (!this.invalidIds.isEmpty()) {
                        removeInvalidIds(this.invalidIds);
                        this.invalidIds.clear();
                    }
                    // 7 天
                    if (ReportUtils.isRetryableCode(resultCode) && !isOnlyKey) {
                        trimCache(list, 5, 604800000L);
                    }
                } catch (Exception e) {
                }
            }
        }
        return list;
    }

    /**
     * 根据配置的类型查询缓存项。
     *
     * @param indexKey   排序键
     * @param resultCode 结果码，决定查询后是否清理表
     * @param isOnlyKey  为true时查询后不清理表
     */
    @Override
    public List<CacheItem> queryByKey(String indexKey, int resultCode, boolean isOnlyKey) {
        // Returns an empty list without querying if config has been set to null after
        // construction.
        if (config == null) {
            return new ArrayList<>();
        }
        return queryEntries(config.getLimitType(), indexKey, resultCode, isOnlyKey);
    }

    /**
     * 清理缓存数据。
     *
     * <p>先删除给定的缓存项，再按时间阈值和次数删除表中的记录，出现异常时忽略。
     *
     * @param buildList   需要被删除的缓存项列表
     * @param reportCount 次数阈值
     * @param listExpiry  缓存项的生存时间（毫秒）
     */
    public void trimCache(List<CacheItem> buildList, int reportCount, long listExpiry) {
        // An empty or null list skips both deletes, including the time-based one.
        if (buildList == null || buildList.size() == 0) {
            return;
        }
        try {
            deleteByIds3(buildList);
            deleteExpired(reportCount, listExpiry);
        } catch (Exception e) {
        }
    }

    /**
     * Executes the id-based delete without reporting and without calling the inherited
     * deleteByIds, unlike delete.
     */
    private void deleteByIds3(List<CacheItem> list) {
        List<String> ids = new LinkedList<>();
        for (CacheItem ca : list) {
            ids.add(ca.getId());
        }
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(getTableName()).append(StringHelper.getString(""))
                .append(joinInChunks(StringHelper.getString(""), ids, 1000, true));
        DatabaseApi.execute(getContext(), sb.toString(), request);
    }

    private void deleteExpired(int maxAge, long retentionDays) {
        // retentionDays is subtracted directly from milliseconds, so it is a millisecond span;
        // trimCache passes 604800000, and maxAge is bound as the second argument (5 from
        // queryEntries).
        long value = System.currentTimeMillis() - retentionDays;
        String[] params = new String[]{"" + value, "" + maxAge};
        DatabaseApi.delete(getContext(), getTableName(), StringHelper.getString(""), params, request);
    }

    /**
     * 判断缓存项是否应该被缓存。
     *
     * @param brandEntry 待判断的缓存项。
     * @return 如果缓存项应该被缓存，则返回true；否则返回false。
     */
    @Override
    public boolean shouldCache(CacheItem brandEntry) {
        // The decision is delegated entirely to ReportUtils.
        return ReportUtils.isTypeOneStatusTwo(brandEntry);
    }

    /**
     * 从缓存表中删除信息。
     *
     * @param buildList 要删除的缓存项列表。
     * @return 返回执行删除语句的结果。
     * @see CacheItem
     */
    @Override
    public String delete(List<CacheItem> buildList) {
        // A null or empty list returns a literal without reporting or touching the database.
        if (buildList == null || buildList.size() == 0) {
            return StringHelper.getString("");
        }
        List<String> ids = new LinkedList<>();
        for (CacheItem ca : buildList) {
            ids.add(ca.getId());
        }
        // Reported before the statement executes, so the report is sent even if execution then
        // throws.
        ReportUtils.reportBatchCompletion(buildList, request, getTableName());
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(getTableName()).append(StringHelper.getString(""))
                .append(joinInChunks(StringHelper.getString(""), ids, 1000, true));
        // The result of execute is what the caller receives, after the ids are also passed to the
        // inherited deleteByIds.
        final String sql = DatabaseApi.execute(getContext(), sb.toString(), request);
        deleteByIds(ids);
        return sql;
    }

    /**
     * 获取缓存请求对象。
     *
     * @return 返回关联的{@link CacheRequest}。
     */
    @Override
    public CacheRequest getListener() {
        return request;
    }

    /**
     * 写入缓存项的状态值
     *
     * @return 固定返回1
     */
    public byte scheduleFlush() {
        // LiteCacheStore keeps this value at 1.
        return 1;
    }

    /**
     * 将ID列表按每段最多1000个拼接成条件片段。
     */
    public static String joinInChunks(String column, List<?> ids, int chunkSize, boolean withDelimiter) {
        // withDelimiter selects which literal piece opens each chunk and which one separates
        // chunks.
        String prefix = StringHelper.getString(withDelimiter ? "" : "");
        String suffix = StringHelper.getString(withDelimiter ? "" : "");
        // Capped at 1000. A chunkSize of 0 makes the modulo below throw ArithmeticException.
        int safeChunkSize = Math.min(chunkSize, 1000);
        int totalCount = ids.size();
        // Ceiling division. For example, 1001 ids with chunks of 1000 give 1001 % 1000 = 1, so 1 +
        // 1 = 2 parts: indexes 0–1000 and 1000–1001.
        int partCount = totalCount % safeChunkSize == 0 ? totalCount / safeChunkSize : totalCount / safeChunkSize + 1;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < partCount; i++) {
            int startIndex = i * safeChunkSize;
            int endIndex = Math.min(startIndex + safeChunkSize, totalCount);
            String content = TextUtils.join(StringHelper.getString(""), ids.subList(startIndex, endIndex));
            content = firstNonEmpty(content, "");
            if (i != 0) {
                result.append(suffix);
            }
            result.append(column)
                    .append(prefix)
                    .append(StringHelper.getString(""))
                    .append(content)
                    .append(StringHelper.getString(""));
        }
        // With no ids the loop never runs, so the fallback built from column and prefix is
        // returned.
        return firstNonEmpty(result.toString(), column + prefix + StringHelper.getString(""));
    }

    public static String firstNonEmpty(String first, String second) {
        // TextUtils.isEmpty counts null as empty, so a null first argument returns second.
        return !TextUtils.isEmpty(first) ? first : second;
    }
}
