/*
 * Lets callers ping, delete, insert, query and update rows of a named table through a
 * ContentResolver, so the data can live in a content provider, possibly in another process. Each
 * operation first builds a URI from getBaseUri plus the table name. It then gets a resolver from
 * getResolver and forwards the call. Every path catches any Throwable and falls back to null, 0 or
 * no action, so callers must read those results as "no data or failed" rather than expect an
 * exception.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.download.core.StringHelper;

public class ProviderHelper {

    /**
     * Falls back to the SDK-wide context when the caller passes null. If that is also null,
     * getContentResolver throws a NullPointerException, which is caught, so the method returns
     * null.
     */
    public static ContentResolver getResolver(Context context) {
        try {
            if (context == null) {
                context = SdkContext.getContext();
            }
            return context.getContentResolver();
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Every URI built below starts with this string, and the provider side reads the table name
     * back out of the path segments that follow it.
     */
    public static String getBaseUri() {
        StringBuilder sb = new StringBuilder();
        sb.append(MultiProcessConstants.providerUriPrefix);
        sb.append("");
        return sb.toString();
    }

    /**
     * Calls resolver.getType only for its effect in the provider; the returned type is discarded.
     * This is the only method that URI-encodes the table name, so characters such as '/' or '?' in
     * it cannot split it into extra path segments or start a query.
     */
    public static void ping(Context context, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return;
        }

        try {
            ContentResolver resolver = getResolver(context);

            if (resolver != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(getBaseUri());
                sb.append(StringHelper.getString(""));
                sb.append(Uri.encode(tableName));

                Uri uri = Uri.parse(sb.toString());

                resolver.getType(uri);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the provider's deleted-row count, or 0 for an empty table name, a missing resolver
     * or any exception, so 0 does not tell "nothing matched" apart from failure.
     */
    public static int delete(Context context, String tableName, String where, String[] selectionArgs) {
        if (TextUtils.isEmpty(tableName)) {
            return 0;
        }

        try {
            ContentResolver resolver = getResolver(context);

            if (resolver != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(getBaseUri());
                sb.append(tableName);


                Uri uri = Uri.parse(sb.toString());

                return resolver.delete(uri, where, selectionArgs);
            }
        } catch (Throwable ignore) {
        }
        return 0;
    }

    /**
     * Needs both values and a table name. The row URI returned by the resolver is dropped and
     * failures are silent, so callers cannot tell whether the row was written.
     */
    public static void insert(Context context, String tableName, ContentValues contentValues) {
        if (contentValues == null || TextUtils.isEmpty(tableName)) {
            return;
        }

        try {
            ContentResolver resolver = getResolver(context);

            if (resolver != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(getBaseUri());
                sb.append(tableName);


                Uri uri = Uri.parse(sb.toString());

                resolver.insert(uri, contentValues);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the resolver's cursor, which the caller owns and must close. Null means an empty
     * table name, no resolver, or an exception during the query.
     */
    public static Cursor query(Context context, String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }

        try {
            ContentResolver resolver = getResolver(context);

            if (resolver != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(getBaseUri());
                sb.append(tableName);


                Uri uri = Uri.parse(sb.toString());

                return resolver.query(uri, projection, selection, selectionArgs, orderBy);
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Needs both values and a table name. Returns the updated-row count, or 0 on any failure, with
     * the same ambiguity as delete.
     */
    public static int update(Context context, String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
        if (contentValues == null || TextUtils.isEmpty(tableName)) {
            return 0;
        }

        try {
            ContentResolver resolver = getResolver(context);

            if (resolver != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(getBaseUri());
                sb.append(tableName);


                Uri uri = Uri.parse(sb.toString());

                return resolver.update(uri, contentValues, whereClause, whereArgs);
            }
        } catch (Throwable ignore) {
        }
        return 0;
    }
}
