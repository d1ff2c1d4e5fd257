/*
 * Stores cache entries in a SQLite database through the platform's SQLiteOpenHelper and serves
 * them through the CacheStore methods. saveEntry turns an entry into ContentValues with
 * toContentValues, then first reads with getEntry to choose between updating the row matched by
 * the key and inserting a new one. getEntry queries with PROJECTION and rebuilds the first
 * matching row with fromCursor. The table is created in onCreate at database version 1.
 */
package com.kwad.sdk.core.videocache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ParamChecks;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class VideoCacheDb extends SQLiteOpenHelper implements CacheStore {

	/**
	 * Columns read back by getEntry; fromCursor looks each column up by name with
	 * getColumnIndexOrThrow, so a name it asks for that is absent here makes it throw.
	 */
	public static final String[] PROJECTION = {
			StringHelper.getString(""),
			StringHelper.getString(""),
			StringHelper.getString(""),
			StringHelper.getString("")
	};

	public VideoCacheDb(Context context) {
		// Raising this version without changing onUpgrade makes opening an existing database
		// throw.
		super(context, StringHelper.getString(""), null, 1);
		ParamChecks.checkNotNull(context);
	}

	public static ContentValues toContentValues(CacheEntry entry) {
		ContentValues values = new ContentValues();
		values.put(StringHelper.getString(""), entry.url);
		String key = StringHelper.getString("");
		values.put(UiStringHelper.putLongContentValue(entry.length, values, key, ""), entry.mime);
		return values;
	}

	public static CacheEntry fromCursor(Cursor cursor) {
		return new CacheEntry(cursor.getString(cursor.getColumnIndexOrThrow(StringHelper.getString(""))),
				cursor.getLong(cursor.getColumnIndexOrThrow(StringHelper.getString(""))),
				cursor.getString(cursor.getColumnIndexOrThrow(StringHelper.getString(""))));
	}

	@Override
	public final void saveEntry(String key, CacheEntry entry) {
		ParamChecks.checkAllNotNull(key, entry);
		// Existence is decided by a separate read before the write, so the key must also pass
		// getEntry's non-empty check.
		boolean exists = getEntry(key) != null;
		ContentValues values = toContentValues(entry);
		if (exists) {
			getWritableDatabase().update(StringHelper.getString(""), values,
					StringHelper.getString(""), new String[]{key});
		} else {
			getWritableDatabase().insert(StringHelper.getString(""), null, values);
		}
	}

	@Override
	public final CacheEntry getEntry(String key) {
		ParamChecks.checkNotEmpty(key);
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(StringHelper.getString(""), PROJECTION,
					StringHelper.getString(""), new String[]{key}, null, null, null);
			// An empty result or a null cursor gives null, which saveEntry treats as a missing
			// row; when several rows match, only the first is used.
			return cursor != null && cursor.moveToFirst() ? fromCursor(cursor) : null;
		} finally {
			// Closing in finally releases the cursor even when fromCursor throws on a missing
			// column.
			IoUtils.closeQuietly(cursor);
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		ParamChecks.checkNotNull(db);
		db.execSQL(StringHelper.getString(""));
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		throw new IllegalStateException(StringHelper.getString(""));
	}
}
