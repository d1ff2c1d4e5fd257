/*
 * Holds a bidding strategy: floor and ceiling prices, a type, a name, a level, a label and an
 * extra JSON object. parseAll reads an array of names from a body and fills the caller's map with
 * one strategy per name. getExtraInt and isInvalid then read values back from each entry.
 */
package com.bytedance.msdk.core.adinfo;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdStrategy {
    public double bidFloor;
    public double bidCeiling;
    public int type;
    public String name;
    public int level;
    public String label;
    public JSONObject extra;

    public AdStrategy(double bidFloor, double bidCeiling, int type, String name, int level, String label, JSONObject extra) {
        this.bidFloor = bidFloor;
        this.bidCeiling = bidCeiling;
        this.type = type;
        this.name = name;
        this.level = level;
        this.label = label;
        this.extra = extra;
    }

    /**
     * Every name receives a strategy built from the same body-level values, so entries differ only
     * in name, and a later duplicate name replaces the earlier entry in result. A null body or a
     * missing names array leaves result untouched. Absent floor and ceiling keys default to 0, as
     * do type and level through optInt.
     */
    public static void parseAll(JSONObject body, Map<String, AdStrategy> result) {
        if (body == null) {
            return;
        }

        JSONArray names = body.optJSONArray(StringHelper.getString(""));
        if (names != null) {
            for (int i = 0; i < names.length(); i ++) {
                // A failure on one entry is logged, and the loop moves on to the next name instead
                // of stopping.
                try {
                    String name = names.optString(i);
                    AdStrategy strategy = new AdStrategy(
                            body.optDouble(StringHelper.getString(""),0),
                            body.optDouble(StringHelper.getString(""),0),
                            body.optInt(StringHelper.getString("")),
                            name,
                            body.optInt(StringHelper.getString("")),
                            body.optString(StringHelper.getString("")),
                            body.optJSONObject(StringHelper.getString(""))
                    );
                    result.put(name, strategy);
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        }
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public double getBidFloor() {
        return bidFloor;
    }

    /**
     * Returns 0 when there is no extra object. optInt also returns 0 when the key is missing or
     * its value is not a number, so 0 cannot be told apart from a stored 0.
     */
    public int getExtraInt(String key) {
        if (extra != null) {
            return extra.optInt(key);
        } else {
            return 0;
        }
    }

    public int getType() {
        return type;
    }

    public double getBidCeiling() {
        return bidCeiling;
    }

    /**
     * Invalid only when both bounds are at most 0: floor 0 with ceiling 0 is invalid, while floor
     * 0 with ceiling 5 is valid.
     */
    public boolean isInvalid() {
        return bidFloor <= 0 && bidCeiling <= 0;
    }
}
