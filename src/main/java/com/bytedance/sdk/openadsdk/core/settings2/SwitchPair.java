/*
 * Holds two integer switches that default to 1 and count as on only when exactly 1, and writes
 * both to a JSON object under keys resolved through StringHelper. The setters take any int, so
 * setPrimary(2) makes isPrimary return false.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class SwitchPair {
    public int primary = 1;
    public int secondary = 1;

    /**
     * A failing put is logged, and the object is returned with whatever was added before the
     * failure.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString("Dm8="), primary);
            json.put(StringHelper.getString("Dmo="), secondary);
        } catch (Exception e) {
            LogUtils.logMessage(e.toString());
        }
        return json;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public boolean isPrimary() {
        return primary == 1;
    }

    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }

    public boolean isSecondary() {
        return secondary == 1;
    }
}
