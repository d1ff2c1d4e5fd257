/*
 * Keeps a key and a maximum age next to a PrefStore opened under the given name, all as mutable
 * public fields set at construction.
 */
package app.download.core;

import android.content.Context;

public class CacheTimestamp {
    public PrefStore store;
    public String key;
    public long maxAge;

    public CacheTimestamp(Context context, String name, String key, long maxAge) {
        this.store = new PrefStore(context, name, new PrefConfig(StringHelper.getString("")));
        this.key = key;
        this.maxAge = maxAge;
    }
}
