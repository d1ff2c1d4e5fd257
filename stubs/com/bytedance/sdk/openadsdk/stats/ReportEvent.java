// Stand-in for the ad SDK's video report: the ad, its type, the report's values and the event that adds its own fields.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvent<T> {
    /** Adds more values to a report's values before they are sent. */
    public interface JsonAppender {
        void append(JSONObject json) throws JSONException;
    }

    private final AdModel adModel;
    private final String adType;
    private final JSONObject extra;
    private final T event;
    private boolean sampled;
    private boolean tagged;
    private JsonAppender jsonAppender;

    public ReportEvent(AdModel adModel, String adType, JSONObject extra, T event) {
        this.adModel = adModel;
        this.adType = adType;
        this.extra = extra;
        this.event = event;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public String getAdType() {
        return adType;
    }

    public T getEvent() {
        return event;
    }

    /** The report's values with the event's own fields added. */
    public JSONObject getExtraJson() {
        JSONObject json = extra == null ? new JSONObject() : extra;
        if (event instanceof BaseVideoEvent) {
            ((BaseVideoEvent) event).fillJson(json);
        } else if (event instanceof JsonExportable) {
            ((JsonExportable) event).fillJson(json);
        }
        return json;
    }

    public JsonAppender getJsonAppender() {
        return jsonAppender;
    }

    public boolean isTagged() {
        return tagged;
    }

    public boolean isSampled() {
        return sampled;
    }

    public void setSampled(boolean sampled) {
        this.sampled = sampled;
    }
}
