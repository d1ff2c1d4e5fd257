/*
 * A named task that carries a model, event tag and parameter map, created by the three-argument
 * EventLogger.reportMapEvent and run on MainThreadExecutor. When it runs it computes seconds since
 * the ad's score value and reports through EventLogger.reportWithCallback, using a ReportCallback
 * that reads these fields.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;

import java.util.Map;

import app.download.core.StringHelper;

public final class ReportTask extends NamedTask {

    public final AdModel adModel;
    public final String eventTag;
    /**
     * Kept as a raw Map; ReportCallback casts its entries to String keys with Object values.
     */
    public final Map params;

    public ReportTask(String name, AdModel model, String event, Map extra) {
        super(name);
        this.adModel = model;
        this.eventTag = event;
        this.params = extra;
    }

    @Override
    public void run() {
        // A null model ends the task before any timing is computed.
        if (adModel == null) {
            return;
        }
        // Computed at run time, so the delay between scheduling and running is included;
        // ReportCallback sends a negative result as 0.
        float elapsed = Double
                .valueOf(System.currentTimeMillis() / 1000L - AppEnvUtils.getAdScore(adModel))
                .floatValue();
        JsonCallback cb = new ReportCallback(this, elapsed);
        EventLogger.reportWithCallback(adModel, eventTag,
                StringHelper.getString(""), cb);
    }
}
