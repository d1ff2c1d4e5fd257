// Stand-in for the ad SDK's display settings of an ad (button, countdown, close button, sizes).
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class AdDisplaySettings {
    public float limit = 5.0F;
    public int actionType;
    public String buttonText;
    public int countdown;
    public int displayMode;
    public int maxCount;
    public String hint;
    public int closeSize;
    public SizeRange sizeRange;
    public int rotation;
    public SizeConfig sizeConfig;
    public SizeConfig timeConfig;
    public int interval;
    public String color;
    public boolean enabled = true;

    public float getLimit() {
        return limit;
    }

    public int getActionType() {
        return actionType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getHint() {
        return hint;
    }

    public int getCloseSize() {
        return closeSize;
    }

    public SizeRange getSizeRange() {
        return sizeRange;
    }

    public int getRotation() {
        return rotation;
    }

    public SizeConfig getSizeConfig() {
        return sizeConfig;
    }

    public SizeConfig getTimeConfig() {
        return timeConfig;
    }

    public int getInterval() {
        return interval;
    }

    public String getColor() {
        return color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class SizeRange {
        public JSONObject json = new JSONObject();

        public JSONObject toJson() {
            return json;
        }
    }

    public static class SizeConfig {
        public JSONObject json = new JSONObject();

        public JSONObject toJson() {
            return json;
        }
    }
}
