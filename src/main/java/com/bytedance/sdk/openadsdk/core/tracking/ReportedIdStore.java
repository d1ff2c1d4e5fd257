/*
 * Ids live in a static HashSet shared by all callers and not guarded by any lock in these methods.
 * addId and removeAndReport are the only mutators shown. The report is built lazily inside an
 * EventTask handed to AdStatsReporter.
 */
package com.bytedance.sdk.openadsdk.core.tracking;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

//存储待上报的id，移除时上报一次
public class ReportedIdStore {
    /**
     * Being a set, duplicates collapse: adding the same id twice still yields only one report on
     * removal.
     */
    public static  HashSet<String> ids = new HashSet<>();
    public static void addId(String id) {
        // Null or empty ids are ignored.
        if (TextUtils.isEmpty(id)) return;
        ids.add(id);
    }
    public static void removeAndReport(String id) {
        // Ids that were never added, or were already removed, return without reporting, so a
        // second removal of the same id sends nothing.
        if (TextUtils.isEmpty(id) || !ids.contains(id)) return;
        ids.remove(id);
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() throws JSONException {
                JSONObject detail = new JSONObject();
                detail.put(StringHelper.getString(""), id);
                return ReportParams.create()
                        .setType(StringHelper.getString(""))
                        .setDetail(detail.toString());
            }
        }, StringHelper.getString(""));
    }
}
