/*
 * Stores cached ads as rows behind a content provider. All access goes through ProviderHelper with
 * the SDK context, as query, insert, update and delete calls with selection strings and arguments.
 * queryCursor picks one of six queries by sort order and strict mode; get and getExcluding walk
 * the resulting cursor and return the first row that qualifies. put evicts from a slot at its
 * limit and then inserts a new row. The other methods delete or update rows matched by tag, by
 * slot id or by slot id plus ad key.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.download.core.StringHelper;

import android.content.ContentValues;
import android.database.Cursor;

public class ProviderAdCache implements com.bytedance.sdk.openadsdk.core.cache3.AdCache {

    /**
     * Every variant passes the current time and the tag as selection arguments, and strict mode
     * appends a third argument. TIME and WEIGHT pass a sort order as the last argument, so the
     * cursor's row order decides which row get returns first. A null cursor from the helper is
     * handed straight back to the caller.
     */
    private Cursor queryCursor(CacheStore.Query query, String tag) {
        final long currentTimeMillis = System.currentTimeMillis();
        Cursor cursor = null;
        switch (query.getSortBy()) {
            case TIME:
                if (query.isStrict()) {
                    cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(
                            com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                            StringHelper.getString(""),
                            null,
                            StringHelper.getString(""),
                            new String[]{String.valueOf(currentTimeMillis), tag, StringHelper.getString("")},
                            null, null,
                            StringHelper.getString(""));
                } else {
                    cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                            StringHelper.getString(""),
                            null,
                            StringHelper.getString(""),
                            new String[]{String.valueOf(currentTimeMillis), tag},
                            null, null,
                            StringHelper.getString(""));
                }
                break;
            case WEIGHT:
                if (query.isStrict()) {
                    cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(
                            com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                            StringHelper.getString(""),
                            null,
                            StringHelper.getString(""),
                            new String[]{String.valueOf(currentTimeMillis), tag, StringHelper.getString("")},
                            null, null,
                            StringHelper.getString(""));
                } else {
                    cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(
                            com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                            StringHelper.getString(""),
                            null,
                            StringHelper.getString(""),
                            new String[]{String.valueOf(currentTimeMillis), tag},
                            null, null,
                            StringHelper.getString(""));
                }
                break;
            // Any sort order other than TIME or WEIGHT lands here with a null sort order, so rows
            // arrive in whatever order the provider gives.
            default:
                if (query.isStrict()) {
                    cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(
                            com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                            StringHelper.getString(""),
                            null,
                            StringHelper.getString(""),
                            new String[]{String.valueOf(currentTimeMillis), tag, StringHelper.getString("")},
                            null, null,
                            null);
                } else {
                    cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(
                            com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                            StringHelper.getString(""),
                            null,
                            StringHelper.getString(""),
                            new String[]{String.valueOf(currentTimeMillis), tag},
                            null, null,
                            null);
                }
                break;
        }
        return cursor;
    }

    @Override
    public CacheStore.Result get(String tag, CacheStore.Query query, long safeWindow) {
        Cursor cursor = null;
        try {
            // Returns null both when the provider gives no cursor and when no row passes. The
            // finally block closes the cursor on every path, including an exception thrown while
            // reading.
            cursor = queryCursor(query, tag);
            if (cursor == null) return null;
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                long time = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
                long expireAt = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
                // Rows with a time below a positive safeWindow are skipped; for example, with
                // safeWindow 5000 a row stamped 4000 is passed over and the next row is tried.
                if (safeWindow > 0 && time < safeWindow) continue;
                String adKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                // The first qualifying row is returned at once, so the sort chosen in queryCursor
                // decides which ad comes back.
                return new CacheStore.Result(data, time, expireAt, adKey);
            }
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public CacheStore.Result getExcluding(String tag, CacheStore.Query query, long safeWindow, java.util.List<String> excludeAdKeys) {
        Cursor cursor = null;
        try {
            cursor = queryCursor(query, tag);
            if (cursor == null) return null;
            while (cursor.moveToNext()) {
                // The ad key is read first, so an excluded row is skipped before its other columns
                // are fetched. A null ad key is never treated as excluded.
                String adKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                if (adKey != null && excludeAdKeys != null && excludeAdKeys.contains(adKey)) continue;
                String data = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                long time = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
                long expireAt = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
                return new CacheStore.Result(data, time, expireAt, adKey);
            }
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public void clearAll(CacheStore.Query query) {
        // Rows are deleted by the query's tag; the query's sort, limit and strict settings play no
        // part here.
        com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.delete(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                StringHelper.getString(""),
                new String[]{query.getTag()});
    }

    @Override
    public void remove(String tag) {
        // Deletes every row for this tag in one provider call.
        com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.delete(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                StringHelper.getString(""),
                new String[]{tag});
    }

    @Override
    public void removeExpired(String tag, CacheStore.Query query) {
        final long present = System.currentTimeMillis();
        // Strict mode inserts a third selection argument between the tag and the current time.
        // Both forms pass the time as their last argument.
        if (query.isStrict()) {
            com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.delete(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                    StringHelper.getString(""),
                    StringHelper.getString(""),
                    new String[]{tag, StringHelper.getString(""), String.valueOf(present)});
        } else {
            com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.delete(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                    StringHelper.getString(""),
                    StringHelper.getString(""),
                    new String[]{tag, String.valueOf(present)});
        }
    }

    @Override
    public void put(String tag, CacheStore.Result result, boolean empty, long weight, CacheStore.Query query) {
        // A limit of zero or less skips both the eviction and the insert, so nothing is stored.
        if (query.getLimit() <= 0) return;
        // Reads the slot's existing rows by tag with a sort order, so the row count can be checked
        // against the limit and the first row is the one picked for eviction.
        Cursor cursor = com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.query(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                null,
                StringHelper.getString(""),
                new String[]{tag},
                null, null, StringHelper.getString(""));
        if (cursor != null) {
            // 达到上限时删除排在第一位的广告
            if (query.getLimit() > 0 && cursor.getCount() >= query.getLimit()) {
                // At most one ad key is evicted per call: the first row's key, passed to delete
                // together with the tag. A slot holding more rows than the limit is not trimmed
                // further here.
                cursor.moveToFirst();
                String adKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.delete(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        new String[]{tag, adKey});
            }
            // The cursor is closed before the insert. If the helper returns null, the count check
            // is skipped and the new row is inserted anyway.
            cursor.close();
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(StringHelper.getString(""), tag);
        contentValues.put(StringHelper.getString(""), result.adKey);
        // From here on, each put uses as its key the value returned by a UiStringHelper call that
        // also receives contentValues and one of time, expiry, extra or the empty flag, with true
        // mapped to 1 and false to 0. The values put under those keys are the data, the query's
        // tag and the weight.
        contentValues.put(app.download.core.UiStringHelper.putLongContentValue(result.time, contentValues, StringHelper.getString(""), ""), result.data);
        contentValues.put(app.download.core.UiStringHelper.putLongContentValue(result.expireAt, contentValues, app.download.core.UiStringHelper.putIntContentValue(result.extra, contentValues, StringHelper.getString(""), ""), ""), query.getTag());
        contentValues.put(app.download.core.UiStringHelper.putIntContentValue(empty ? 1 : 0, contentValues, StringHelper.getString(""), ""), Long.valueOf(weight));
        // The insert runs after any eviction, so a slot at its limit gives up a row before the new
        // one is added.
        com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.insert(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                contentValues);
    }


    @Override
    public void removeById(String slotId, String adKey) {
        // Deletes rows matching both the slot id and the ad key, leaving the slot's other ads in
        // place.
        com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.delete(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                StringHelper.getString(""),
                new String[]{slotId, adKey});
    }

    @Override
    public void updateEnabled(String slotId, String adKey, boolean enabled) {
        ContentValues contentValues = new ContentValues();
        // The flag is written as a boolean, and rows are matched by slot id plus ad key, so one ad
        // is changed without touching the slot's others.
        contentValues.put(StringHelper.getString(""), enabled);
        com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.update(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                contentValues,
                StringHelper.getString(""),
                new String[]{slotId, adKey});
    }

    @Override
    public void disable(String slotId) {
        ContentValues contentValues = new ContentValues();
        // Writes 0 to the flag column for every row of the slot. Rows are matched by slot id
        // alone, whereas updateEnabled also needs the ad key.
        contentValues.put(StringHelper.getString(""), 0);
        com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper.update(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(),
                StringHelper.getString(""),
                contentValues,
                StringHelper.getString(""),
                new String[]{slotId});
    }

}
