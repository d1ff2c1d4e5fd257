// Stand-in for the mediation SDK's params of an event report: the keyed values put into it.
package com.bytedance.msdk.report;

import java.util.HashMap;
import java.util.Map;

public class ReportParams {
    public final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
