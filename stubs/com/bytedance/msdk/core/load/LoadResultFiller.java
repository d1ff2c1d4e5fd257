// Stand-in for the mediation SDK's load-result filler: puts the callback's values into the report's extra values.
package com.bytedance.msdk.core.load;

import com.bytedance.msdk.report.ReportBuilder;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class LoadResultFiller {
    public static void fill(boolean preResult, ReportBuilder builder, JSONObject callbackModel, Map<String, Object> extra) {
        if (callbackModel == null || extra == null) {
            return;
        }
        Iterator<String> keys = callbackModel.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            extra.put(key, callbackModel.opt(key));
        }
    }
}
