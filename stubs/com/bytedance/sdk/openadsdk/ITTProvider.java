// Stand-in for the ad SDK's content-provider interface that its plug-in provider calls.
package com.bytedance.sdk.openadsdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public interface ITTProvider {
    void init();

    void injectContext(Context context);

    String getTableName();

    Uri insert(Uri uri, ContentValues values);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

    String getType(Uri uri);
}
