/*
 * Reports a labelled ad event when the handler's label, logExtra and material fields are all set.
 * handle first checks them with isValid; on failure it logs, calls processor.notifyAfter and
 * returns false. Otherwise it turns params into a JSON object of extras, gets a status string for
 * the material from AppEnvUtils, reports through EventLogger.reportJsonEvent2, then calls
 * processor.notifyBefore and returns true.
 */
package com.bytedance.sdk.openadsdk.core.tt.action.handler;

import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 带标签的事件执行者
 */
@RequestType
public class LabelEventSender implements RequestHandler {
    @FieldName(name = "label")
    public String label;
    @FieldName(name = "log_extra")
    public String logExtra;
    @FieldName(name = "material_meta")
    public AdModel material;

    /**
     * Copies each params entry into a new JSON object, skipping keys in the exclusion set. Any
     * Throwable during the copy is swallowed and the entries copied so far are returned, so the
     * result is never null.
     */
    private JSONObject buildExtras(Map<String, Object> params) {
        JSONObject reportExtraJsonObject = new JSONObject();
        try {
            Set<String> ignoredSet = new HashSet<>();
            ignoredSet.add(StringHelper.getString(""));
            ignoredSet.add(StringHelper.getString(""));
            ignoredSet.add(StringHelper.getString(""));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (ignoredSet.contains(entry.getKey())) {
                    continue;
                }
                reportExtraJsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable t) {
            // ignored.
        }
        return reportExtraJsonObject;
    }

    /**
     * All three fields are required: label and logExtra must be non-empty and material non-null.
     * If any check fails, handle sends no event.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(label)) {
            return false;
        }
        if (TextUtils.isEmpty(logExtra)) {
            return false;
        }
        if (material == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> context, NetRequest processor) {
        if (!isValid()) {
            LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
            processor.notifyAfter(context);
            return false;
        }
        JSONObject extras = buildExtras(params);
        String status = AppEnvUtils.getAdStatusString(material);
        EventLogger.reportJsonEvent2(material, status, label, extras);
        processor.notifyBefore(context);
        return true;
    }
}
