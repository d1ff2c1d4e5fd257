/*
 * Derives a file name for a Uri. getFileName queries the content resolver only for one scheme and
 * otherwise, or when no name is found, falls back to the text after the last File.separator in the
 * path. getDisplayName always queries and reads a column from the first row.
 */
package app.download.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class UriUtils {

    static {
        StringHelper.getString("");
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals(StringHelper.getString(""))) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                // An empty or null cursor leaves result null, which sends control to the path
                // fallback; the cursor is closed in finally either way.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(
                            StringHelper.getString(""))
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            // For a path "/a/b/c.txt" cut is 4, giving "c.txt"; a path without a separator is
            // returned whole.
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    public static String getDisplayName(Context context, Uri sourceUri) {
        String displayName;

        Cursor cursor = context.getContentResolver().query(sourceUri
                , null, null, null, null);

        // With no cursor, the raw path is returned instead of a display name.
        if (cursor == null) {
            return sourceUri.getPath();
        }

        cursor.moveToFirst();
        int nameIndex = cursor.getColumnIndex(StringHelper.getString(""));

        displayName = cursor.getString(nameIndex);

        cursor.close();

        return displayName;
    }
}
