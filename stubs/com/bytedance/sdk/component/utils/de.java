// Stand-in for the ad SDK's trigger behind the template's countdown widgets: keeps the settings it is given; no trigger source runs here, so it never fires.
package com.bytedance.sdk.component.utils;

import android.content.Context;

import org.json.JSONObject;

public class de {
    public interface d {
        void d(int type);
    }

    public final Context context;
    public final int type;
    public final int mode;
    public float threshold;
    public float secondThreshold;
    public int count;
    public int interval;
    public JSONObject config;
    public JSONObject secondConfig;
    public JSONObject extraConfig;
    public d callback;
    public boolean running;

    public de(Context context, int type, int mode) {
        this.context = context;
        this.type = type;
        this.mode = mode;
    }

    public void d(float value) {
        threshold = value;
    }

    public void hc(float value) {
        secondThreshold = value;
    }

    public void u(int value) {
        count = value;
    }

    public void an(int value) {
        interval = value;
    }

    public void d(JSONObject value) {
        config = value;
    }

    public void hc(JSONObject value) {
        secondConfig = value;
    }

    public void b(JSONObject value) {
        extraConfig = value;
    }

    public void d(d value) {
        callback = value;
    }

    /** Starts watching for the given time. */
    public void d(int duration) {
        running = true;
    }

    /** Stops watching. */
    public void hc(int duration) {
        running = false;
    }
}
