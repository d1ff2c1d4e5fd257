// Stand-in for the mediation SDK's "reward again" settings of a slot: its id, type, ratio, interval, count and price,
// and the last settings list handed in.
package com.bytedance.msdk.core.admanager.reward.rewardagain;

import org.json.JSONArray;

public class RewardAgainConfig {
    private static volatile JSONArray settings;
    public String configId;
    public int type;
    public double ratio;
    public long interval;
    public int count;
    public double price;

    public static void update(JSONArray value) {
        settings = value;
    }

    public static JSONArray getSettings() {
        return settings;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
