/*
 * Pairs a Context with a directory name, both fixed at construction.
 */
package app.download.core;

import android.content.Context;

public class CacheDirectoryProvider {
    public final Context context;
    public final String dirName;

    public CacheDirectoryProvider(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
    }
}
