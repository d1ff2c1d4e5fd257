package com.bytedance.sdk.openadsdk.core.ugeno.reward;

import android.content.Context;

import com.bytedance.adsdk.ugeno.node.de;
import com.bytedance.adsdk.ugeno.node.k;
import com.bytedance.adsdk.ugeno.node.sy;
import com.bytedance.adsdk.ugeno.action.an;
import com.bytedance.adsdk.ugeno.action.mk;
import com.bytedance.sdk.openadsdk.core.tc_2;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 组件容器，用于触发通知
 */
public class CountdownTypeOneView extends com.bytedance.adsdk.ugeno.u.b.hc implements de {

    public com.bytedance.sdk.component.utils.de timer;

    public CountdownTypeOneView(Context context) {
        super(context);
        timer = new com.bytedance.sdk.component.utils.de(context, 1, tc_2.w().u());
    }

    @Override
    public boolean d(Object... objects) {

        hc_3.d(this);
        if (timer == null) {
            timer = new com.bytedance.sdk.component.utils.de(tc_3, 1, tc_2.w().u());
        }


        k adContainer = hc_3.mt();
        if (adContainer == null) {
            return false;
        }


        Map<String, Object> actualParams = adContainer.hc();
        if (actualParams == null) {
            return false;
        }

        Object tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof Integer) {
            timer.d(((Integer) tmpVal).floatValue());
        }

        tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof Integer) {
            timer.u(((Integer) tmpVal));
        }

        tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof JSONObject) {
            timer.b(((JSONObject) tmpVal));
        }

        tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof Integer) {
            timer.hc(((Integer) tmpVal).floatValue());
        }

        tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof JSONObject) {
            timer.d(((JSONObject) tmpVal));
        }

        tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof JSONObject) {
            timer.hc(((JSONObject) tmpVal));
        }
        tmpVal = actualParams.get(StringHelper.getString(""));
        if (tmpVal instanceof Integer) {
            timer.an(((Integer) tmpVal));
        }
        return false;
    }

    @Override
    public void d(JSONObject data) {
    }

    @Override
    public void d(sy state) {
    }

    @Override
    public void u() {
        if (timer != null) {
            timer.hc(getDuration());
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        if (timer != null && hc_3.tt().isShown()) {
            timer.d(new com.bytedance.sdk.component.utils.de.d() {

                @Override
                public void d(int i) {
                    if (getListener(CountdownTypeOneView.this) != null && i == 1) {
                        getCallback(CountdownTypeOneView.this).d(getModel(CountdownTypeOneView.this), getTag(CountdownTypeOneView.this), getSettings(CountdownTypeOneView.this).hc());
                    }
                }
            });
            timer.d(getDuration());
        }
    }

    @Override
    public void hc() {
    }

    @Override
    public void d(boolean z) {
        if (timer != null) {
            if (z) {
                timer.d(getDuration());
            } else {
                timer.hc(getDuration());
            }

        }
    }


    private int getDuration() {
        if (hc_3 == null) {
            return 0;
        }

        JSONObject data = hc_3.tc();

        if (data == null) {
            k adContainer = hc_3.mt();
            if (adContainer == null) {
                return 0;
            }

            data = adContainer.d();
            if (data == null) {
                return 0;
            }
        }
        return data.optInt(StringHelper.getString(""), 0);
    }

    public static String getTag(CountdownTypeOneView o) {
        return o.an_3;
    }

    public static an getSettings(CountdownTypeOneView o) {
        return o.b_3;
    }

    public static mk getCallback(CountdownTypeOneView o) {
        return o.d_4;
    }

    public static mk getListener(CountdownTypeOneView o) {
        return o.d_4;
    }

    public static com.bytedance.adsdk.ugeno.hc.b getModel(CountdownTypeOneView o) {
        return o.hc_3;
    }
}
