/*
 * Runs on every timer tick and sends one event carrying an increasing sequence number. It sends
 * only while an activity is resumed and device info has been set. Skipped ticks don't use up a
 * sequence number, because the early returns come before the increment.
 */
package com.bytedance.ads.convert.flat.report;

import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.flat.init.EventReporter;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ReportTask extends TimerTask {
    @Override
    public void run() {
        if (ReportScheduler.paused) {
            return; // Turn off reporting when no activity is open
        }

        // Skip until the device info is available
        if (EventReporter.deviceInfo == null) {
            return;
        }

        JSONObject extraParams = new JSONObject();
        String sequenceKey = StringHelper.getString("");
        try {
            // The post-increment sends the current value and then advances the shared counter, so
            // the first sent event carries 1 and the next carries 2.
            extraParams.put(sequenceKey, ReportScheduler.sequence++);
        } catch (JSONException ignored) {
        }

        String tag = StringHelper.getString("");
        String message = StringHelper.getString("");
        if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
            Log.d(tag, message);
        }

        String eventName = StringHelper.getString("");
        // A new reporter is built for each tick, so no label or parameters carry over between
        // pings.
        EventReporter reporter = new EventReporter(eventName);
        reporter.eventLabel = null;
        reporter.extraParams = extraParams;
        reporter.sendEvent(StringHelper.getString(""));
    }
}
