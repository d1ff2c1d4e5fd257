/*
 * Holds one ad position's cache settings: the strategy index, the cache size, the lifetime in
 * seconds and an enable switch. A policy is built in one of three ways: from an AdTemplate's base
 * info, from a database row with fromCursor, or as the shared default from getDefault.
 * toContentValues writes it back for CacheStore. load asks CacheStore, which checks its memory map
 * and then the database, and falls back to the shared default instance.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 广告位的缓存配置对象，对应于数据库内容。
 */
public class CachePolicy implements Persistable {

    /**
     * The lazily created default instance that load returns when no stored policy exists.
     */
    public static volatile CachePolicy instance;
    /**
     * Null on the default instance, which is never bound to a position.
     */
    @Nullable
    public String posId;
    /**
     * Index into CacheStrategyManager's strategy table; 0 selects the network loader there.
     */
    public int cacheStrategy = 0;
    public int cacheSize = 1;
    /**
     * 30 * 60 = 1800 seconds, which is thirty minutes.
     */
    public long cacheSecond = 30 * 60;
    public boolean enable = false;

    @NonNull
    public static CachePolicy getDefault() {
        if (instance == null) {
            synchronized (CachePolicy.class) {
                if (instance == null) instance = new CachePolicy();
            }
        }
        return instance;
    }

    public CachePolicy() {

    }

    public CachePolicy(long posId) {
        this.posId = String.valueOf(posId);
    }

    public final boolean isDefault() {
        // CachePolicy does not override equals, so this is an identity test: only the very object
        // from getDefault counts, never a copy with the same values.
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return enable;
    }

    public final String getPosId() {
        return posId;
    }

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getCacheSecond() {
        return cacheSecond;
    }


    public static CachePolicy fromTemplate(AdTemplate template) {

        // A null template gives a null policy; the ad info and its base info must be present, or
        // the field reads throw.
        if (template == null) return null;
        final long posId = template.posId;
        final AdInfo adInfo = com.kwad.sdk.core.response.storage.AdInfoHelper.getAdInfo(template);
        CachePolicy p = new CachePolicy(posId);
        p.cacheStrategy = adInfo.adBaseInfo.adCacheStrategy;
        p.cacheSecond = adInfo.adBaseInfo.adCacheSecond;
        p.cacheSize = adInfo.adBaseInfo.adCacheSize;
        // Only a switch value of exactly 1 enables caching; any other value leaves it off.
        p.enable = adInfo.adBaseInfo.adCacheSwitch == 1;
        return p;
    }

    /**
     * load CachePolicy from database with given position id, or the default one.
     *
     * @param posId position id.
     */
    @NonNull
    @WorkerThread
    public static CachePolicy load(long posId) {
        CachePolicy entry = null;
        // getInstance is null when the database could not be opened, and then the default is used.
        if (CacheStore.getInstance() != null) {
            entry = CacheStore.getInstance().getEntry(String.valueOf(posId));
        }
        if (entry != null) {
            return entry;
        }
        return getDefault();
    }

    /**
     * A null cursor gives null and an empty cursor gives an empty list; a row that throws is
     * logged and skipped, so the list can be shorter than the row count.
     */
    public static synchronized List<CachePolicy> fromCursorList(Cursor cursor) {

        if (cursor == null) return null;
        final List<CachePolicy> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursor(cursor));
            } catch (Exception e) {
                com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            }
        }
        return list;
    }

    public static synchronized CachePolicy fromCursor(Cursor cursor) {
        // Columns are looked up by name on each call; a failure on any column drops the whole row
        // through fromCursorList.
        final String posId = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
        final int strategy = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
        final int size = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
        final long second = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
        // Stored as 1 or 0 by toContentValues, so only 1 reads back as enabled.
        final boolean enable = cursor.getInt(cursor.getColumnIndex(StringHelper.getString(""))) == 1;
        CachePolicy entry = new CachePolicy();
        entry.posId = posId;
        entry.cacheStrategy = strategy;
        entry.cacheSize = size;
        entry.cacheSecond = second;
        entry.enable = enable;
        return entry;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringHelper.getString(""), posId);
        final String strategyKey = StringHelper.getString("");
        // Each helper call's returned string is used as the key for the next value, chaining the
        // strategy, size, seconds and enable columns in that order.
        final String sizeKey = UiStringHelper.putIntContentValue(cacheStrategy, values, strategyKey, "");
        final String secondKey = UiStringHelper.putIntContentValue(cacheSize, values, sizeKey, "");
        // The enable flag is written as 1 or 0, the form fromCursor compares against.
        values.put(UiStringHelper.putLongContentValue(cacheSecond, values, secondKey, ""), Integer.valueOf(enable ? 1 : 0));
        return values;
    }

}
