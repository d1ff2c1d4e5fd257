// Stand-in for the mediation SDK's record of events left out of an upload: keeps the last ones in memory.
package com.bytedance.msdk.support;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CacheStats {
    private static final int MAX = 50;
    private static final List<JSONObject> records = new ArrayList<>();

    public static synchronized void record(JSONObject record) {
        if (record == null) {
            return;
        }
        records.add(record);
        if (records.size() > MAX) {
            records.remove(0);
        }
    }

    public static synchronized List<JSONObject> getRecords() {
        return new ArrayList<>(records);
    }
}
