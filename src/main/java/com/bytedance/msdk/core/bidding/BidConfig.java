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

    public double getWeight(String adnName, String slotId) {
        if (TextUtils.isEmpty(slotId) || TextUtils.isEmpty(adnName) || this.rateJson == null) {
            return 0.0d;
        }
        JSONObject slotRates;
        JSONObject rates = this.rateJson.optJSONObject(StringHelper.getString(""));
        if (rates == null || (slotRates = rates.optJSONObject(slotId)) == null) {
            return 0.0d;
        }
        slotRates = slotRates.optJSONObject(StringHelper.getString(""));
        if (slotRates != null) {
            return slotRates.optDouble(adnName, 0.0d);
        }
        return 0.0d;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean containsAdnId(int adnId) {
        if (this.adnIds != null) {
            return this.adnIds.contains(adnId);
        }
        return false;
    }

    public boolean hasRateEntry(String slotId) {
        JSONObject rates = this.rateJson.optJSONObject(StringHelper.getString(""));
        if (rates != null) {
            rates = rates.optJSONObject(slotId);
            if (rates != null) {
                JSONObject firstRates = rates.optJSONObject(StringHelper.getString(""));
                JSONObject secondRates = rates.optJSONObject(StringHelper.getString(""));
                if (!(firstRates == null && secondRates == null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPricingActive() {
        return StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag) || StringHelper.getString("").equals(this.bidTag);
    }

    public double getRate(String adnName, String slotId) {
        if (TextUtils.isEmpty(slotId) || TextUtils.isEmpty(adnName) || this.rateJson == null) {
            return 0.0d;
        }
        JSONObject slotRates;
        JSONObject rates = this.rateJson.optJSONObject(StringHelper.getString(""));
        if (rates == null || (slotRates = rates.optJSONObject(slotId)) == null) {
            return 0.0d;
        }
        slotRates = slotRates.optJSONObject(StringHelper.getString(""));
        if (slotRates != null) {
            return slotRates.optDouble(adnName, 0.0d);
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
