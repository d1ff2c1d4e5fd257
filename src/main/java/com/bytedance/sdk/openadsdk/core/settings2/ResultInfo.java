/*
 * Plain record of a type, a count, a label and a deeplink read from JSON; toString writes the same
 * four keys back out. parse never returns null: malformed text is logged and yields an empty
 * record with type and count 0 and null strings. fromJson fills each field through its setter
 * using optInt and optString, so absent keys become 0 or "".
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

public class ResultInfo {
    public int type;
    public int count;
    public String label;
    public String deeplink;

    public static ResultInfo parse(String extra) {
        try {
            return fromJson(new JSONObject(extra));
        } catch (JSONException e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("") + String.valueOf(e));
        }
        return new ResultInfo();
    }

    /**
     * data must not be null. Missing keys give "" for the strings, unlike the null strings of the
     * fallback record from parse.
     */
    public static ResultInfo fromJson(JSONObject data) {
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.setType(data.optInt(StringHelper.getString("")));
        resultInfo.setCount(data.optInt(StringHelper.getString("")));
        resultInfo.setLabel(data.optString(StringHelper.getString("")));
        resultInfo.setDeeplink(data.optString(StringHelper.getString("")));
        return resultInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Only the exact value 1 counts, so a default record with type 0 gives false.
     */
    public boolean isTypeOne() {
        return this.type == 1;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null label or deeplink, as in parse's fallback record, drops that key from the
            // output instead of writing null.
            jsonObject.put(StringHelper.getString(""), getType());
            jsonObject.put(StringHelper.getString(""), getCount());
            jsonObject.put(StringHelper.getString(""), getLabel());
            jsonObject.put(StringHelper.getString(""), getDeeplink());
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return jsonObject.toString();
    }
    // Members that callers use and this piece lacks: plain values.
    public boolean isEnabled() { return false; }
    // (end of added members)
}
