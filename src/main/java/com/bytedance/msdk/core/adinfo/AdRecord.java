/*
 * Holds one per-slot record: its name, type, priority, URL, price and a ratio, read from JSON by
 * parse or passed straight to the constructor. The description, threshold, sampleCount, interval
 * and level fields are set by neither path. They keep Java defaults (null, 0 or 0.0) unless code
 * assigns the public fields directly, and the getters are plain reads.
 */
package com.bytedance.msdk.core.adinfo;

import android.text.TextUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdRecord {
    public String slotId;
    public String slotName;
    public String slotType;

    public int priority;

    public String url;

    public double price;

    public double ratio;

    public AdRecord(String slotId, String slotName, String slotType, int priority, String url,double price,double ratio) {
        this.slotId = slotId;
        this.slotName = slotName;
        this.slotType = slotType;
        this.priority = priority;
        this.url = url;
        this.price = price;
        this.ratio = ratio;
    }

    /**
     * Returns null when slotId is null or empty or the record is null. Missing keys take org.json
     * defaults: empty text for the strings, 0 for priority, and NaN for price and ratio, so a
     * missing price compares false against any number.
     */
    public static AdRecord parse(String slotId, JSONObject record) {
        if (TextUtils.isEmpty(slotId) || record == null) {
            return null;
        }
        String slotName = record.optString(StringHelper.getString(""));
        String slotType = record.optString(StringHelper.getString(""));
        int priority = record.optInt(StringHelper.getString(""));
        String url = record.optString(StringHelper.getString(""));
        double price = record.optDouble(StringHelper.getString(""));
        double ratio = record.optDouble(StringHelper.getString(""));
        return new AdRecord(slotId,slotName,slotType,priority,url,price,ratio);
    }

    public double getRatio(){
        return ratio;
    }

    public int getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getSlotType() {
        return slotType;
    }

    public double getPrice() {
        return price;
    }

    // The stats settings of this record's source, read back for the stats report.
    public String description;
    public double threshold;
    public int sampleCount;
    public long interval;
    public int level;

    public String getDescription() {
        return description;
    }

    public double getThreshold() {
        return threshold;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Returns the same ratio field as getRatio.
     */
    public double getRate() {
        return ratio;
    }

    public int getLevel() {
        return level;
    }
}
