package app.download.core;

import android.content.Context;

/**
 * When a cached config was last fetched: the time is kept in the config's preferences under its own key,
 * and the config is fetched again once it is older than maxAge.
 */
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
