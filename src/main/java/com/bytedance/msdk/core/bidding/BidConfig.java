package com.bytedance.msdk.core.bidding;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class BidConfig {
    public List<Integer> adnIds;
    public int level;
    public String bidTag;
    public String unitId;
    public String pricingMode;
    public int priority;
    public JSONObject rateJson;

    public BidConfig(JSONObject jSONObject) {
        JSONArray adnArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (adnArray != null) {
            this.adnIds = new LinkedList<>();
            for (int i = 0; i < adnArray.length(); i++) {
                try {
                    this.adnIds.add(adnArray.getInt(i));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        JSONObject levelObject = jSONObject.optJSONObject(StringHelper.getString(""));
        if (levelObject != null) {
            this.level = levelObject.optInt(StringHelper.getString(""));
            this.rateJson = levelObject.optJSONObject(StringHelper.getString(""));
            if (this.rateJson != null) {
                this.priority = this.rateJson.optInt(StringHelper.getString(""));
                this.bidTag = this.rateJson.optString(StringHelper.getString(""));
                this.unitId = this.rateJson.optString(StringHelper.getString(""));
                this.pricingMode = this.rateJson.optString(StringHelper.getString(""));
            }
        }
    }

    public String getPricingMode() {
        return bidTag;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public String getBidTag() {
        return this.pricingMode;
    }

    public double getWeight(String str, String str2) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str) || this.rateJson == null) {
            return 0.0d;
        }
        JSONObject jSONObject;
        JSONObject optJSONObject = this.rateJson.optJSONObject(StringHelper.getString(""));
        if (optJSONObject == null || (jSONObject = optJSONObject.optJSONObject(str2)) == null) {
            return 0.0d;
        }
        jSONObject = jSONObject.optJSONObject(StringHelper.getString(""));
        if (jSONObject != null) {
            return jSONObject.optDouble(str, 0.0d);
        }
        return 0.0d;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean containsAdnId(int i) {
        if (this.adnIds != null) {
            return this.adnIds.contains(i);
        }
        return false;
    }

    public boolean hasRateEntry(String str) {
        JSONObject optJSONObject = this.rateJson.optJSONObject(StringHelper.getString(""));
        if (optJSONObject != null) {
            optJSONObject = optJSONObject.optJSONObject(str);
            if (optJSONObject != null) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject(StringHelper.getString(""));
                JSONObject optJSONObject3 = optJSONObject.optJSONObject(StringHelper.getString(""));
                if (!(optJSONObject2 == null && optJSONObject3 == null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPricingActive() {
        return StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag);
    }

    public double getRate(String str, String str2) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str) || this.rateJson == null) {
            return 0.0d;
        }
        JSONObject jSONObject;
        JSONObject optJSONObject = this.rateJson.optJSONObject(StringHelper.getString(""));
        if (optJSONObject == null || (jSONObject = optJSONObject.optJSONObject(str2)) == null) {
            return 0.0d;
        }
        jSONObject = jSONObject.optJSONObject(StringHelper.getString(""));
        if (jSONObject != null) {
            return jSONObject.optDouble(str, 0.0d);
        }
        return 0.0d;
    }

    public int getLevel() {
        return this.level;
    }

    public JSONObject getRateJson() {
        return this.rateJson;
    }
}
