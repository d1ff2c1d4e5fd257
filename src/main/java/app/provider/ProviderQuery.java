/*
 * Resolves one identifier string from a content provider: queryValue maps a key to a URI,
 * appending the package name for keys 1 and 2, queries it and reads one named column from the
 * first row. It returns null when the key is unknown, the query fails, or no row comes back.
 */
package app.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.download.core.StringHelper;

public class ProviderQuery {
    public Context context;

    public ProviderQuery(Context ctx) {
        context = ctx;
    }

    /**
     * Keys 0 and 4 use fixed URIs; any other key, including 3, gets no URI.
     */
    public String queryValue(int key, String packageName) {
        Cursor cursor = null;
        String uriStr = null;
        String ret = null;
        Uri uri;

        switch (key) {
            case 0:
                uriStr = StringHelper.getString("");
                uri = Uri.parse(uriStr);
                break;
            case 1:
                uriStr = StringHelper.getString("") + packageName;
                uri = Uri.parse(uriStr);
                break;
            case 2:
                uriStr = StringHelper.getString("") + packageName;
                uri = Uri.parse(uriStr);
                break;
            case 4:
                uriStr = StringHelper.getString("");
                uri = Uri.parse(uriStr);
                break;
            default:
                uri = null;
                break;
        }

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read; further rows are ignored.
                if (cursor.moveToNext()) {
                    // If the column is absent getColumnIndex yields -1, getString throws, and the
                    // catch leaves ret as null.
                    ret = cursor.getString(
                            cursor.getColumnIndex(StringHelper.getString("")));
                }
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }

}
