package com.bytedance.sdk.openadsdk.core.ugeno.reward;

import android.content.Context;

import app.download.core.StringHelper;

public class PercentTriggerView extends com.bytedance.adsdk.ugeno.u.b.hc {
  /** 是否已触发过，防止重复触发 */
  public boolean triggered;

    public PercentTriggerView(Context context) {
        super(context);
    }

    @Override
    public boolean d(Object... objects) {
        if (u == null || u.isEmpty()) {
            return false;
        }
        int playTime = -1;
        int duration = -1;
        if (objects.length > 0 && objects[0] instanceof Integer) {
            playTime = ((Integer) objects[0]);
        }
        if (objects.length > 1 && objects[1] instanceof Integer) {
            duration = ((Integer) objects[1]);
        }
        if (playTime <= 0) {
            triggered = false;
        }
        if (u.containsKey(StringHelper.getString(""))) {
            float per = com.bytedance.adsdk.ugeno.an.b.d(
                    u.get(
                            StringHelper.getString("")),
                    -1.0F);
            if (per >= 0) {
                if (playTime >= (per / 100) * duration && !triggered) {
                    triggered = true;
                    if (d_4 == null) {
                        return true;
                    }
                    d_4.d(hc_3, an_3, b_3.hc());

                }
            }
        } else {
            int second = com.bytedance.adsdk.ugeno.an.b.d(u.get(
                    StringHelper.getString("")), -1);
            if (playTime >= second && !triggered) {
                triggered = true;
                if (d_4 == null) {
                    return true;
                }
                d_4.d(hc_3, an_3, b_3.hc());

            }
        }
        return true;
    }
}
