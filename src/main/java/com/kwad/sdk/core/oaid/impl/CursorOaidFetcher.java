/*
 * Reads an identifier from a content provider. It queries a fixed URI, takes a named column from
 * the first row and returns it. A null cursor, an empty result or any exception leaves the
 * empty-string default.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.utils.IoUtils;

import app.download.core.StringHelper;

public final class CursorOaidFetcher {
   public Context mContext;

   public CursorOaidFetcher(Context context) {
      this.mContext = context;
   }

   public final String getOAID() {
      String oaid = "";
      Cursor cursor = null;
      try {
         Uri uri = Uri.parse(StringHelper.getString(""));
         cursor = this.mContext.getContentResolver().query(uri, null, null, null, null);
         if (cursor != null && cursor.moveToNext()) {
            oaid = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
            new StringBuilder(StringHelper.getString("")).append(oaid);
         }
      } catch (Exception e) {
      } finally {
         // Closed in finally, so the cursor is released even when reading from it throws.
         IoUtils.closeQuietly(cursor);
      }
      return oaid;
   }
}
