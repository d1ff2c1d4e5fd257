/*
 * Builds a single text field for an outgoing event from a long field of the event payload, a
 * numeric config value, the reporter id and the report info. fillReportExtras does the gating and
 * writing. getConfigString and parseIntOrZero turn a missing or malformed config value into null
 * or 0, so the gate simply stays closed.
 */
package com.bytedance.app.system;

import android.text.TextUtils;

import com.bytedance.core.CoreSdk;
import com.bytedance.core.ReportInfo;
import com.bytedance.core.event.DeviceInfo;
import com.bytedance.core.event.EventBuilder;
import com.bytedance.sdk.component.utils.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TraceReportHelper {

    /**
     * Returns null when there is no config, no values map, or the value is missing or not a
     * String; values stored as other types are not converted.
     */
    public static String getConfigString(String str) {
        if (CoreSdk.getConfig() != null) {
            Map<String, Object> values = CoreSdk.getConfig().getValues();
            if (values != null) {
                Object obj = values.get(str);
                if (obj instanceof String) {
                    return (String) obj;
                }
            }
        }
        return null;
    }

    public static void fillReportExtras(EventBuilder eventBuilder, DeviceInfo deviceInfo, ReportInfo reportInfo) {
        // Everything here must hold before anything is written: the payload long above 0, the
        // parsed config value above 0, a non-empty reporter id that differs from one fixed string,
        // and a report info with a non-empty id.
        if (!(eventBuilder == null || eventBuilder.getPayload() == null || reportInfo == null)) {
            JSONObject payload = eventBuilder.getPayload();
            long optLong = payload.optLong(StringHelper.getString(""));
            int parseIntOrZero = parseIntOrZero(getConfigString(StringHelper.getString("")));
            String reporterId = CoreSdk.getReporter().getId();
            if (optLong > 0 && parseIntOrZero > 0 && !TextUtils.isEmpty(reporterId) && !StringHelper.getString("").equals(reporterId)) {
                if (!TextUtils.isEmpty(reportInfo.getId())) {
                    try {
                        // Joins the config number, the reporter id, the payload long and
                        // reportInfo's own toString, with StringHelper separators between them.
                        String str = new StringBuilder(StringHelper.getString("")).append(parseIntOrZero).append(StringHelper.getString("")).append(reporterId).append(StringHelper.getString("")).append(optLong).append(StringHelper.getString("")).append(reportInfo).toString();
                        // With a DeviceInfo the value goes only into its params and is dropped if
                        // those params are null; the payload is written only when no DeviceInfo is
                        // given.
                        if (deviceInfo != null) {
                            JSONObject params = deviceInfo.getParams();
                            if (params != null) {
                                params.put(StringHelper.getString(""), str);
                                return;
                            }
                            return;
                        }
                        payload.put(StringHelper.getString(""), str);
                    } catch (JSONException e) {
                        Logger.printStackTrace(e);
                    }
                }
            }
        }
    }

    /**
     * Example: "42" gives 42, null or "" gives 0 silently, and "4x" gives 0 after the parse error
     * is logged through LogUtils.
     */
    public static int parseIntOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            LogUtils.logErrorThrowable(e);
            return 0;
        }
    }
}
