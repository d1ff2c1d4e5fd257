/*
 * Reads an OAID by querying a content provider URI and reading a string column from the first row
 * of the returned cursor. getOAID owns the cursor and closes it quietly whether or not the read
 * succeeds. readOaidFromCursor does the column lookup and returns empty when the cursor is null or
 * closed.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.utils.IoUtils;

import app.download.core.StringHelper;

public final class ContentProviderOaidReader {
    public Context mContext;

    public ContentProviderOaidReader(Context context) {
        mContext = context;
    }

    public String getOAID() {
        Cursor cursor = null;
        String oaid = "";
        try {
            try {
                Uri uri = Uri.parse(StringHelper.getString(""));
                // query may return null, which readOaidFromCursor treats as no value.
                cursor = mContext.getContentResolver().query(uri, null, null, new String[]{StringHelper.getString("")}, null);
                oaid = readOaidFromCursor(cursor);
                new StringBuilder(StringHelper.getString("")).append(oaid);
            } catch (Throwable throwable) {
                // Errors are printed and swallowed, and oaid keeps its empty default.
                throwable.printStackTrace();
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        } catch (Exception ignore) {
        }
        return oaid;
    }

    /**
     * Static, so it needs no instance; it looks only at the first row.
     */
    public static String readOaidFromCursor(Cursor cursor) {
        String oaid = "";
        if (null != cursor && !cursor.isClosed()) {
            // On an empty cursor a later getString throws, and the catch in getOAID turns that
            // into an empty result.
            cursor.moveToFirst();

            int idx = cursor.getColumnIndex(StringHelper.getString(""));
            if (idx > 0) {
                oaid = cursor.getString(idx);
            }

            int intColumnIndex = cursor.getColumnIndex(StringHelper.getString(""));
            if (intColumnIndex > 0) {
                cursor.getInt(intColumnIndex);
            }

            int longColumnIndex = cursor.getColumnIndex(StringHelper.getString(""));
            if (longColumnIndex > 0) {
                cursor.getLong(longColumnIndex);
            }
        }
        return oaid;
    }

}
