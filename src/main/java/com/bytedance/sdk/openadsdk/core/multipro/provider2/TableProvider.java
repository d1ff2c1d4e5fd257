/*
 * Serves the provider side of the table URIs built by ProviderHelper. Each call splits the URI
 * path into segments and checks that the segment at index 2 equals an expected value. It then runs
 * the operation on the database from DatabaseManager, using the segment at index 3 as the table
 * name. getType returns no MIME type and instead runs a maintenance operation chosen by the
 * segment at index 4. The context comes from injectContext, or from SdkContext when none was
 * injected, and malformed or unmatched URIs yield null or 0 without touching the database.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.bridge.mediation.ProviderBridge;
import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.download.core.StringHelper;

public class TableProvider implements ProviderBridge.ProviderDelegate {

    /**
     * Set by injectContext and possibly still null when a call arrives, in which case getContext
     * falls back to SdkContext.
     */
    public Context context;

    @Override
    public void init() {
    }

    @Override
    public String getTableName() {
        return StringHelper.getString("");
    }

    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    /**
     * Rejecting a null URI or an empty path here means the later uri.getPath().split calls never
     * run on a null path.
     */
    private boolean isInvalidUri(Uri uri) {
        return uri == null || TextUtils.isEmpty(uri.getPath());
    }

    private Context getContext() {
        if (context == null) {
            return SdkContext.getContext();
        }
        return context;
    }

    @Override
    public int delete(Uri uri, String where, String[] selectionArgs) {
        if (isInvalidUri(uri)) {
            return 0;
        }

        // The fixed indexes read below need at least four pieces. With fewer, reading paths[3]
        // would throw ArrayIndexOutOfBoundsException, which the length check prevents.
        String[] paths = uri.getPath().split(StringHelper.getString(""));

        if (paths == null || paths.length < 4) {
            return 0;
        }

        String delegator = paths[2];
        String table = paths[3];

        // The database is reached only when the segment at index 2 matches. Any other value
        // returns 0 and changes nothing.
        if (StringHelper.getString("").equals(delegator)) {
            return DatabaseManager.getInstance(getContext()).getDatabase().delete(table, where, selectionArgs);
        }
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (isInvalidUri(uri)) {
            return null;
        }

        String[] paths = uri.getPath().split(StringHelper.getString(""));

        if (paths == null || paths.length < 4) {
            return null;
        }

        String delegator = paths[2];
        String table = paths[3];

        if (StringHelper.getString("").equals(delegator)) {
            // The insert result is discarded and null is returned on every path, so callers never
            // learn the new row's URI or id.
            DatabaseManager.getInstance(getContext()).getDatabase().insert(table, null, values);
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isInvalidUri(uri)) {
            return null;
        }

        String[] paths = uri.getPath().split(StringHelper.getString(""));

        if (paths == null || paths.length < 4) {
            return null;
        }

        String delegator = paths[2];
        String table = paths[3];

        if (StringHelper.getString("").equals(delegator)) {
            // Group-by and having are always null here. The returned cursor belongs to the caller,
            // who must close it.
            return DatabaseManager.getInstance(getContext()).getDatabase().query(table,
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
            );
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        if (isInvalidUri(uri)) {
            return null;
        }

        String[] paths = uri.getPath().split(StringHelper.getString(""));

        // getType needs five pieces because the operation name is read from paths[4]. The table
        // segment at index 3 is not used by this method.
        if (paths == null || paths.length < 5) {
            return null;
        }

        String delegator = paths[2];
        String method = paths[4];

        // getType is used as a command channel: the fifth path segment selects the database operation
        if (StringHelper.getString("").equals(delegator)) {
            if (StringHelper.getString("").equals(method)) {
                // Only this branch reads a query parameter. The value is URI-decoded before use,
                // and an absent or empty value makes the call do nothing.
                String key = uri.getQueryParameter(StringHelper.getString(""));

                if (!TextUtils.isEmpty(key)) {
                    DatabaseManager.getInstance(getContext()).getDatabase().removeByKey(Uri.decode(key));
                }
            } else if (StringHelper.getString("").equals(method)) {
                DatabaseManager.getInstance(getContext()).getDatabase().clearAll();
            } else if (StringHelper.getString("").equals(method)) {
                DatabaseManager.getInstance(getContext()).getDatabase().clearExpired();
            } else if (StringHelper.getString("").equals(method)) {
                DatabaseManager.getInstance(getContext()).getDatabase().compact();
            }
        }
        // Null is returned whichever branch ran, so the caller sees only the side effect. An
        // operation name that matches no branch is ignored.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String where, String[] selectionArgs) {
        if (isInvalidUri(uri)) {
            return 0;
        }

        String[] paths = uri.getPath().split(StringHelper.getString(""));

        if (paths == null || paths.length < 4) {
            return 0;
        }

        String delegator = paths[2];
        String table = paths[3];

        if (StringHelper.getString("").equals(delegator)) {
            return DatabaseManager.getInstance(getContext()).getDatabase().update(table, contentValues, where, selectionArgs);
        }
        return 0;
    }
}
