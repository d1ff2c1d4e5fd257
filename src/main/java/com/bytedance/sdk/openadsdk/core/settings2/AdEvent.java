/*
 * Holds the data of one ad event and reports failed ones. report checks that the event has an ad
 * slot and a negative result code other than -8. It then gives AdStatsReporter an EventTask whose
 * buildRequest copies the type, result code, label, tag and any ids into a JSON detail object,
 * tied to the ad slot's code id. The status and timing fields only pass through their getters and
 * setters, and report never reads them.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.event.task.EventTask;
import com.bytedance.sdk.openadsdk.AdSlot;

public class AdEvent {

    public AdSlot adModel;

    /**
     * Defaults to 1, so an event reported without a call to setType still sends a type of 1.
     */
    public int type = 1;

    public int status;

    public long loadTime;

    public long showTime;

    public long sendTime;

    public long startTime;

    public int resultCode;

    public String tag;

    public String label;

    public ArrayList<Integer> ids;

    public JSONObject extra;

    /**
     * Does nothing for a null event or one without an ad slot, because buildRequest reads the
     * slot's code id.
     */
    public static void report(final AdEvent event) {
        if (event == null || event.getAdModel() == null) {
            return;
        }
        final int reason = event.getResultCode();
        // Only negative result codes other than -8 are reported
        if (reason >= 0) return;
        if (reason == -8) {
            return;
        }
        // The task holds the event itself, so the fields are read when buildRequest runs, not when
        // report is called. Any change made to the event in between is what gets sent.
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() throws JSONException {
                // The event's own extra object is used as the base and written into directly, not
                // copied, so after reporting it also holds the added keys. A null extra gets a
                // fresh object instead.
                JSONObject jsonObject = event.getExtra();
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                jsonObject.put(StringHelper.getString(""), event.getType());
                jsonObject.put(StringHelper.getString(""), event.getResultCode());
                jsonObject.put(StringHelper.getString(""), event.getLabel());
                jsonObject.put(StringHelper.getString(""), event.getTag());
                // Ids are sent as the text of a JSON array. For example, ids [3, 7] become the
                // string "[3,7]". A null or empty list adds no key at all.
                if (event.getIds() != null && event.getIds().size() > 0) {
                    JSONArray jsonArray = new JSONArray(event.getIds());
                    jsonObject.put(StringHelper.getString(""), jsonArray.toString());
                }
                LogUtils.d(StringHelper.getString(""), StringHelper.getString(""), jsonObject);

                // The whole detail object travels as a single string in the request's detail
                // field.
                return ReportParams.create()
                        .setType(StringHelper.getString(""))
                        .setType(event.getAdModel().getCodeId())
                        .setDetail(jsonObject.toString());
            }

        }, StringHelper.getString(""));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public AdSlot getAdModel() {
        return adModel;
    }

    public void setAdModel(AdSlot adModel) {
        this.adModel = adModel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }
}
