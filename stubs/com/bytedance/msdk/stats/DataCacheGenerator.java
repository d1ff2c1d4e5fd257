// Stand-in for the mediation SDK's cache summary for reports: the ads it holds per slot; no ad is loaded, so it is empty.
package com.bytedance.msdk.stats;

import org.json.JSONObject;

public class DataCacheGenerator {
    public static JSONObject generate() {
        return new JSONObject();
    }
}
