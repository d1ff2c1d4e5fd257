/*
 * Fills the event JSON for a deferred ReportTask. It nests device info, template fields, the
 * task's params, launch timing, the shared report counter, settings state and material type as one
 * string. It also sets the elapsed seconds at the top level, clamping negative values to 0.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.config.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.viewtrack.ViewTrackManager;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ReportCallback implements JsonCallback {

    public final ReportTask task;
    /**
     * Seconds from the ad's score value, computed by ReportTask.run just before the callback is
     * created.
     */
    public final float duration;

    public ReportCallback(ReportTask reportTask, float f) {
        task = reportTask;
        duration = f;
    }

    @Override
    public void call(JSONObject jsonObject) throws JSONException {
        JSONObject extra = new JSONObject();

        JSONObject deviceInfo = DeviceInfoReporter.collectDeviceInfo(SdkContext.getContext(), AppEnvUtils.getTypeCodeForName(task.eventTag));
        String deviceMsg = deviceInfo.toString();
        extra.put(StringHelper.getString(""), deviceMsg);

        extra.put(StringHelper.getString(""), task.adModel.isTemplate() ? 1 : 0);
        extra.put(StringHelper.getString(""), task.adModel.getTemplateId());
        extra.put(StringHelper.getString(""), task.adModel.getTemplateVersion());
        extra.put(StringHelper.getString(""), task.adModel.getRenderType());

        // Params are copied after the template fields, so a param with the same key replaces them,
        // while fields written later replace params.
        if (task.params != null) {
            for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) task.params.entrySet())) {
                extra.put(entry.getKey(), entry.getValue());
            }
        }
        extra.put(StringHelper.getString(""), SystemClock.elapsedRealtime() - MainHandler.launchTime);
        extra.put(StringHelper.getString(""), MainHandler.started.get() ? 0 : 1);
        // Reads the shared counter without incrementing it, so the value is whatever the last
        // reportFullEvent call left.
        extra.put(StringHelper.getString(""), EventLogger.reportCount);

        String str = SdkSettings2.getInstance().getConfigId();
        // Written even when empty, unlike reportFullEvent; per org.json, a null id removes the key
        // instead.
        extra.put(StringHelper.getString(""), str);
        extra.put(StringHelper.getString(""), SdkSettings2.getInstance().getSettingsState());
        extra.put(StringHelper.getString(""), ViewTrackManager.getInstance().resolveState());
        EventLogger.sendJsonUserEvent(task.adModel, task.eventTag, extra);
        ViewMaterialUtils.putMaterialType(extra, task.adModel);
        jsonObject.put(StringHelper.getString(""), extra.toString());
        jsonObject.putOpt(StringHelper.getString(""), duration > 0 ? duration : 0);
    }
}
