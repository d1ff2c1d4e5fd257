/*
 * Submits a material-related report task to AdStatsReporter when the handler's type and logExtra
 * fields are set. handle checks them with isValid; on failure it logs, calls processor.notifyAfter
 * and returns false. Otherwise it converts params into a JSON object of extras and reads a status
 * code for the material. It then submits an EventTask whose request carries the type, logExtra,
 * status code and serialized extras, calls processor.notifyBefore and returns true.
 */
package com.bytedance.sdk.openadsdk.core.tt.action.handler;

import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 素材相关事件执行者
 */
@RequestType
public class MaterialEventSender implements RequestHandler {
    @FieldName(name = "log_extra")
    public String logExtra;
    @FieldName(name = "material_meta")
    public AdModel material;
    @FieldName(name = "type")
    public String type;

    /**
     * Builds the extras the same way as the label sender, but with two excluded keys. If a
     * Throwable is thrown, the partly filled object is returned rather than null.
     */
    private JSONObject buildExtras(Map<String, Object> params) {
        JSONObject reportExtraJsonObject = new JSONObject();
        try {
            Set<String> ignoredSet = new HashSet<>();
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
     * Unlike the label sender, material is not checked here and may be null. Only type and
     * logExtra must be non-empty.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (TextUtils.isEmpty(logExtra)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean handle(final Map<String, Object> params, Map<String, Object> context, NetRequest processor) {
        if (!isValid()) {
            LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
            processor.notifyAfter(context);
            return false;
        }
        final JSONObject extras = buildExtras(params);
        final int statusCode = AppEnvUtils.getAdStatusCode(material);
        // The request is built lazily. extras and statusCode are fixed as finals at this point,
        // but type and logExtra are read from this handler's fields only when buildRequest runs.
        // Changing those fields before the task executes therefore changes the request. type is
        // also passed as the second argument to submit.
        AdStatsReporter.getInstance().submit(new EventTask() {
            @Override
            public EventRequest buildRequest() {
                return ReportParams.create()
                        .setType(type)
                        .setExtra(logExtra)
                        .setScene(statusCode)
                        .setDetail(extras.toString());
            }
        }, type);
        processor.notifyBefore(context);
        return true;
    }
}
