/*
 * Reads rows from the content table named by the request's CacheTable and turns each stored row
 * into a JsonCacheItem with type 0 and state 2. queryByKey feeds the configured limit type into
 * queryEntries. That method clamps the row count to 1..100, decrypts rows whose isFinished column
 * is 1, and collects ids of empty rows in invalidIds. After the cursor closes, those ids go to
 * removeInvalidIds. For a retryable resultCode, trimCache then deletes the returned rows by id and
 * runs a delete bound to a seven-day time threshold and an attempt count of 5. Each statement
 * built here from ids gets its id text from joinInChunks.
 */
package com.bytedance.sdk.component.cache.db2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.db.DatabaseApi;
import com.bytedance.sdk.component.cache.api.CacheCipher;
import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.cache.api.CacheTable;
import com.bytedance.sdk.component.cache.impl.model.item.JsonCacheItem;
import com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig;
import com.bytedance.sdk.component.cache.impl.util.CacheLimits;
import com.bytedance.sdk.component.cache.impl.util.MetricType;
import com.bytedance.sdk.component.gb.hc.report.CacheLogger;
import com.bytedance.sdk.component.gb.hc.report.CacheMetrics;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 内容缓存存储类 (content 表)
 * 
 * <p>特点：
 * <ul>
 *   <li>数据类型 = 0</li>
 *   <li>scheduleFlush() = 2</li>
 * </ul>
 * 
 * <p>与DirectCacheStore的区别：
 * 查询和删除逻辑相同，DirectCacheStore使用direct表和不同的缓存判断条件。
 * 
 * @see TableCacheStore
 * @see CacheItem
 */
public class ContentCacheStore extends DbCache {
    /**
     * The same Context is handed to the superclass, and the queries in this class read it back
     * through getContext().
     */
    public final Context context;
    /**
     * Supplies the table names and the cipher, is returned by getListener, and is passed along on
     * every DatabaseApi call.
     */
    public CacheRequest request;
    /**
     * Not null after construction, because the constructor substitutes CacheConfig.getDefault().
     * The field is public, though, so queryByKey still checks it for null.
     */
    public CacheConfig config;
    /**
     * Holds ids whose content came back empty. queryEntries clears it at the start, fills it while
     * reading, and clears it again after removeInvalidIds has run.
     */
    public List<String> invalidIds = new ArrayList<>();

    /**
     * 构造函数
     * 
     * <p>初始化ContentCacheStore实例，设置上下文和配置。
     * 如果配置为null，则使用默认配置。
     * 
     * @param context Android上下文，用于数据库操作
     * @param config 缓存配置，如果为null则使用默认配置
     * @param listener 缓存请求对象，提供表名和解密器
     */
    public ContentCacheStore(Context context, CacheConfig config, CacheRequest listener) {
        // The default is substituted inline because the superclass call must be the first
        // statement; the field assignment below repeats the same substitution.
        super(context, listener, config != null ? config : CacheConfig.getDefault());
        this.context = context;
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

    /**
     * Built the same way as quoteName, using its own literal pieces.
     */
    public static String quoteValue(String str) {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), str,
                "");
    }

    /**
     * 获取数据类型
     * 
     * @return 数据类型，固定返回0
     */
    public byte getType() {
        // queryEntries stamps this value onto every item as its type. DirectCacheStore keeps 0 and
        // changes only the table and the state.
        return 0;
    }

    /**
     * 获取缓存表名
     * 
     * <p>从缓存请求中获取缓存表对象，然后返回content表的名字。
     * 如果缓存表对象为null，则返回null。
     * 
     * @return content表名，如果缓存表对象为null则返回null
     */
    @Override
    public String getTableName() {
        // Returns null when the request has no table, and that null is then passed on as the table
        // name to queries and statements.
        CacheTable cacheTable = request.getTable();
        if (cacheTable != null) {
            return cacheTable.getContentTable();
        }
        return null;
    }

    /**
     * 查询缓存条目。
     * 
     * <p>按indexKey排序并限制条数查询表中数据，解密加密内容，
     * 内容为空的条目会被删除，最多返回约100条。
     * 
     * @param type 用于计算查询条数上限的类型
     * @param indexKey 排序键，用于指定查询的排序方式
     * @param resultCode 结果代码，决定查询后是否清理表
     * @param isOnlyKey 为true时查询后不清理表
     * @return 缓存项列表，如果查询失败或无数据则返回空列表
     */
    @Override
    public List<CacheItem> queryEntries(int type, String indexKey, int resultCode, boolean isOnlyKey) {
        // 计算查询限制
        long limit = CacheLimits.getLimit(type, getContext(), request);
        CacheLogger.debug(getTableName() + StringHelper.getString("") + limit + StringHelper.getString("") + type,
                request);
        // Clamps the computed limit to 1..100. For example, 250 becomes 100, 40 stays 40, and 0 or
        // any negative value becomes 1, so at least one row is requested.
        if (limit > 0L) {
            if (limit > 100L) {
                limit = 100L;
            }
        } else {
            limit = 1L;
        }
        // Combines indexKey and the clamped limit into the single orderBy argument passed to
        // DatabaseApi.query.
        String orderBy = StringHelper.concatLong("", StringHelper.builderOf(indexKey), limit);
        List<CacheItem> list = new ArrayList<>();
        invalidIds.clear();
        
        // 执行数据库查询
        Cursor cursor = null;
        try {
            cursor = DatabaseApi.query(getContext(), getTableName(), 
                    new String[]{StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")}, 
                    null, null, null, null, orderBy, request);
            if (cursor != null) {
                // Fetched once per query and used only for rows whose isFinished column equals 1;
                // every other row's content is used as stored.
                CacheCipher cipher = request.getCipher();
                while (cursor.moveToNext()) {
                    // A failure on one row is logged through CacheLogger and the loop moves on to
                    // the next row.
                    try {
                        // 提取字段数据
                        String key = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        String content = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        int isFinished = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
                        int failedCode = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
                        if (isFinished == 1) {
                            content = cipher.decrypt(content);
                        }
                        // Catches null and empty strings, including a decryption that yields
                        // nothing. Such rows are not returned; their ids are queued for removal
                        // after the loop.
                        if (TextUtils.isEmpty(content)) {
                            invalidIds.add(key);
                            continue;
                        }
                        // 限制查询结果数量
                        if (list.size() > 100) {
                            break;
                        }
                        
                        // 创建缓存项
                        JSONObject jsonToBe;
                        // Content that is not valid JSON throws here and is only logged; unlike an
                        // empty row, it is not queued for removal.
                        JSONObject json = new JSONObject(content);
                        // If this field holds a non-empty string, it is parsed as JSON, given the
                        // row's failedCode and the current time in milliseconds, and written back
                        // into json as a string.
                        String extraString = json.optString(StringHelper.getString(""));
                        if (!TextUtils.isEmpty(extraString)) {
                            jsonToBe = new JSONObject(extraString);
                            jsonToBe.put(StringHelper.getString(""), failedCode);
                            jsonToBe.put(StringHelper.getString(""), System.currentTimeMillis());
                            json.put(StringHelper.getString(""), jsonToBe.toString());
                        }
                        JsonCacheItem item = new JsonCacheItem(key, json);
                        item.setType(getType());
                        // The state comes from scheduleFlush, so a subclass changes it by
                        // overriding that method; DirectCacheStore returns 1 instead of 2.
                        item.setState(scheduleFlush());
                        
                        // Reported once per item that will be returned, together with that row's
                        // failedCode.
                        ReportUtils.reportAttempt(json, item, request, failedCode);
                        list.add(item);
                    } catch (Throwable e) {
                        CacheLogger.error(e.getMessage(), request);
                    }
                }
            }
        } finally {
            try {
                // When the query gave no cursor, neither cleanup nor trimming runs. Exceptions
                // thrown during cleanup are swallowed by the empty catch below.
                if (cursor != null) {
                    cursor.close();
                    
                    // 清理内容为空的条目
                    if (!invalidIds.isEmpty()) {
                        removeInvalidIds(invalidIds);
                        invalidIds.clear();
                    }
                    
                    // 7 天
                    if (ReportUtils.isRetryableCode(resultCode) && !isOnlyKey) {
                        trimCache(list, 5, 604800000L);
                    }
                }
            } catch (Exception e) {
            }
        }
        
        // Logs the number of items returned, after any cleanup has run.
        CacheLogger.debug(getTableName() + StringHelper.getString("") + list.size(), request);
        return list;
    }

    /**
     * 根据配置的类型查询缓存条目。
     * 
     * <p>委托给queryEntries方法来完成实际的查询工作。
     * 
     * @param indexKey 排序键，用于指定查询的排序方式
     * @param resultCode 结果代码，决定查询后是否清理表
     * @param isOnlyKey 为true时查询后不清理表
     * @return 缓存项列表，配置为null时返回空列表
     */
    @Override
    public List<CacheItem> queryByKey(String indexKey, int resultCode, boolean isOnlyKey) {
        // Returns an empty list without touching the database if config has been set to null after
        // construction.
        if (config == null) {
            return new ArrayList<>();
        }
        return queryEntries(config.getLimitType(), indexKey, resultCode, isOnlyKey);
    }

    /**
     * 清理缓存
     * 
     * <p>先删除给定的缓存项，再按时间阈值和次数删除表中的记录。
     * 出现异常时忽略。
     * 
     * @param cacheItems 要删除的缓存项列表
     * @param maxAttemptCount 次数阈值
     * @param maxLifetime 缓存项最大生存时间（毫秒）
     */
    public void trimCache(List<CacheItem> cacheItems, int maxAttemptCount, long maxLifetime) {
        // An empty or null list skips both steps, so the time-based delete also runs only when a
        // query returned at least one item.
        if (cacheItems == null || cacheItems.size() == 0) {
            return;
        }
        try {
            // 先删除缓存项
            deleteByIds2(cacheItems);
            
            // 然后删除过期数据
            deleteExpired(maxAttemptCount, maxLifetime);
        } catch (Exception e) {
        }
    }

    /**
     * 删除缓存表中的缓存项
     * 
     * <p>内部方法，接收缓存项参数并转换为ID列表。
     * 
     * @param list 要删除的缓存项列表
     * @see #delete(List)
     */
    private void deleteByIds2(List<CacheItem> list) {
        // Unlike delete, this sends no batch report and does not call the inherited deleteByIds;
        // it only executes the built statement.
        List<String> ids = new LinkedList<>();
        for (CacheItem ca : list) {
            ids.add(ca.getId());
        }
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(getTableName()).append(StringHelper.getString(""))
                .append(joinInChunks(StringHelper.getString(""), ids, 1000, true));
        DatabaseApi.execute(getContext(), sb.toString(), request);
    }

    /**
     * 判断是否应该缓存该内容
     * 
     * @param ca 要判断的缓存项
     * @return true表示应该缓存，false表示不应该缓存
     */
    @Override
    public boolean shouldCache(CacheItem ca) {
        // The decision is delegated entirely to ReportUtils; nothing in this class inspects the
        // item itself.
        return ReportUtils.isTypeZeroStatusTwo(ca);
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
     * @return 固定返回2
     */
    public byte scheduleFlush() {
        // queryEntries writes this value as each item's state.
        return 2;
    }

    /**
     * 按时间阈值和次数删除缓存表中的数据
     * 
     * @param limit 次数阈值
     * @param timestamp 生存时间（毫秒），当前时间减去该值作为时间阈值
     */
    private void deleteExpired(int limit, long timestamp) {
        // For example, with the current time at 1,700,000,000,000 ms and a span of 604,800,000,
        // the first bound argument is 1,699,395,200,000. The second argument is the attempt
        // threshold; both are bound as text.
        long expiry = System.currentTimeMillis() - timestamp;
        String[] selectionArgs = new String[]{"" + expiry, "" + limit};
        DatabaseApi.delete(getContext(), getTableName(), StringHelper.getString(""), selectionArgs, request);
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
        // A null or empty list returns a literal right away, without reporting or touching the
        // database.
        if (buildList == null || buildList.size() == 0) {
            return StringHelper.getString("");
        }
        List<String> ids = new LinkedList<>();
        for (CacheItem ca : buildList) {
            ids.add(ca.getId());
        }
        // Reported before the statement runs, so the report goes out even if execution then
        // throws.
        ReportUtils.reportBatchCompletion(buildList, request, getTableName());
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(getTableName()).append(StringHelper.getString(""))
                .append(joinInChunks(StringHelper.getString(""), ids, 1000, true));
        // The execute result is returned only after the same ids have also been passed to the
        // inherited deleteByIds.
        final String sql = DatabaseApi.execute(getContext(), sb.toString(), request);
        deleteByIds(ids);
        return sql;
    }
    
    /**
     * 删除内容为空的缓存条目。
     * 
     * @param ids 要删除的缓存条目ID列表。
     * @return 返回执行删除语句的结果。
     */
    public String removeInvalidIds(List<String> ids) {
        getTableName();
        ids.size();
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(getTableName()).append(StringHelper.getString(""))
                .append(joinInChunks(StringHelper.getString(""), ids, 1000, true));
        String sql = DatabaseApi.execute(getContext(), sb.toString(), request);
        // Counts the ids handed in, whether or not every one of those rows still existed.
        CacheMetrics.record(MetricType.EMPTY_CONTENT.value(), ids.size(), request);
        deleteByIds(ids);
        return sql;
    }

    /**
     * 将ID列表按每段最多1000个拼接成条件片段。
     */
    public static String joinInChunks(String column, List<?> ids, int chunkSize, boolean withDelimiter) {
        // withDelimiter picks which literal piece opens each chunk and which one separates
        // consecutive chunks.
        String prefix = StringHelper.getString(withDelimiter ? "" : "");
        String suffix = StringHelper.getString(withDelimiter ? "" : "");
        // The chunk size is capped at 1000 and must be positive, because a value of 0 makes the
        // modulo below throw ArithmeticException.
        int safeChunkSize = Math.min(chunkSize, 1000);
        int totalCount = ids.size();
        // Ceiling division. For example, 2500 ids in chunks of 1000 gives 2500 % 1000 = 500, so 2
        // + 1 = 3 parts covering indexes 0–1000, 1000–2000 and 2000–2500.
        int partCount = totalCount % safeChunkSize == 0 ? totalCount / safeChunkSize : totalCount / safeChunkSize + 1;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < partCount; i++) {
            int startIndex = i * safeChunkSize;
            int endIndex = Math.min(startIndex + safeChunkSize, totalCount);
            String content = TextUtils.join(StringHelper.getString(""), ids.subList(startIndex, endIndex));
            content = firstNonEmpty(content, "");
            // The separator goes only between chunks, never before the first one.
            if (i != 0) {
                result.append(suffix);
            }
            result.append(column)
                    .append(prefix)
                    .append(StringHelper.getString(""))
                    .append(content)
                    .append(StringHelper.getString(""));
        }
        // An empty id list gives zero parts and an empty result, so the fallback built from
        // column, prefix and a literal is returned instead.
        return firstNonEmpty(result.toString(), column + prefix + StringHelper.getString(""));
    }

    public static String firstNonEmpty(String first, String second) {
        // TextUtils.isEmpty treats null as empty, so a null first argument also yields second.
        return !TextUtils.isEmpty(first) ? first : second;
    }
}
