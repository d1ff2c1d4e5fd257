/*
 * Reads and writes the one nested monitor settings object of a crash monitor model, leaving its
 * inner fields to MonitorSettings itself.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo2;
import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CrashMonitorConverter implements JsonConverter {
    
    public static void fillCrashMonitor(CrashMonitorInfo2 crashMonitorInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh MonitorSettings replaces any earlier one on each parse, even when the nested
        // object is absent; optJSONObject then gives null, which is passed straight to
        // MonitorSettings.parseJson.
        crashMonitorInfo2.monitorSettings = new MonitorSettings();
        crashMonitorInfo2.monitorSettings.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject buildCrashMonitorJson(CrashMonitorInfo2 crashMonitorInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields in the other converters, the nested model is written with no
        // default check.
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), crashMonitorInfo2.monitorSettings);
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillCrashMonitor((CrashMonitorInfo2) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildCrashMonitorJson((CrashMonitorInfo2) jsonModel, object);
    }
    
}
