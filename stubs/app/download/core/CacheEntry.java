// Stand-in for the ad-download library's cached record (renamed): an id and the JSON that is saved for it.
package app.download.core;

import org.json.JSONObject;

public class CacheEntry {
    public long key;
    public JSONObject value;

    public JSONObject toValue() {
        return value;
    }
}
