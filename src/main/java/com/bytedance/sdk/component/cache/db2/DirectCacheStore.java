package com.bytedance.sdk.component.cache.db2;

import android.content.Context;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.cache.api.CacheTable;
import com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 直接缓存存储类 (direct 表)
 * 
 * <p>特点：
 * <ul>
 *   <li>数据类型 = 0</li>
 *   <li>scheduleFlush() = 1</li>
 * </ul>
 * 
 * <p>与ContentCacheStore的区别：
 * 查询和删除逻辑继承自ContentCacheStore，只是使用direct表和不同的缓存判断条件。
 * 
 * @see ContentCacheStore
 * @see CacheTable
 */
public class DirectCacheStore extends ContentCacheStore {

    /**
     * 构造函数
     * 
     * <p>调用父类构造函数进行初始化。
     * 
     * @param context Android上下文，用于数据库操作
     * @param config 缓存配置，如果为null则使用默认配置
     * @param listener 缓存请求对象，提供表名和解密器
     */
    public DirectCacheStore(Context context, CacheConfig config, CacheRequest listener) {
        super(context, config, listener);
    }

    public static String quoteKey(String str) {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), str,
                "");
    }

    public static String quoteColumn(String str) {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), str,
                "");
    }

    /**
     * 获取数据类型
     * 
     * @return 数据类型，固定返回0
     */
    @Override
    public byte getType() {
        return 0;
    }

    /**
     * 获取缓存表名
     * 
     * <p>从缓存请求中获取缓存表对象，然后返回direct表的名字。
     * 如果缓存表对象为null，则返回null。
     * 
     * @return direct表名，如果缓存表对象为null则返回null
     */
    @Override
    public String getTableName() {
        CacheTable cacheTable = request.getTable();
        if (cacheTable != null) {
            return cacheTable.getDirectTable();
        }
        return null;
    }

    /**
     * 判断是否应该缓存该内容
     * 
     * @param ca 要判断的缓存项
     * @return true表示应该缓存，false表示不应该缓存
     */
    @Override
    public boolean shouldCache(CacheItem ca) {
        return ReportUtils.isTypeZeroStatusOne(ca);
    }

    /**
     * 写入缓存项的状态值
     * 
     * @return 固定返回1
     */
    @Override
    public byte scheduleFlush() {
        return 1;
    }
}
