/*
 * Links a BaseComponent's lifecycle to the de object held in timer, which is built with 1 as its
 * second argument. start registers this component as a lifecycle listener and copies matching node
 * parameters into timer. c, once the view is shown, installs a callback that forwards to the
 * action listener when it reports 1, and then calls timer.d with getDuration. u, c and d(boolean)
 * all pass the same getDuration value, which comes from the data context or, failing that, the
 * node's data.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.reward;

import android.content.Context;

import com.bytedance.adsdk.ugeno.node.de;
import com.bytedance.adsdk.ugeno.node.k;
import com.bytedance.adsdk.ugeno.node.sy;
import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.action.ActionListener;
import com.bytedance.adsdk.ugeno.gesture.BaseComponent;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.tc_2;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 组件容器，用于触发通知
 */
public class CountdownTypeOneView extends BaseComponent implements de {

    public com.bytedance.sdk.component.utils.de timer;

    public CountdownTypeOneView(Context context) {
        super(context);
        timer = new com.bytedance.sdk.component.utils.de(context, 1, tc_2.w().u());
    }

    @Override
    public boolean start(Object... objects) {

        // Registered before the null checks, so lifecycle calls still arrive when start returns
        // early.
        renderContext.addLifecycleListener(this);
        // timer is public and may be set to null elsewhere; it is rebuilt here with the same
        // arguments.
        if (timer == null) {
            timer = new com.bytedance.sdk.component.utils.de(context, 1, tc_2.w().u());
        }


        k adContainer = renderContext.getNode();
        if (adContainer == null) {
            return false;
        }


        // Each of the seven lookups applies only when the value has the expected type, Integer or
        // JSONObject; missing or differently typed entries leave timer unchanged.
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
        // false is returned on every path, including after all parameters are applied.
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
        // While the view is not shown, no callback is installed and timer.d is not called; each
        // call made while it is shown installs a fresh callback.
        if (timer != null && renderContext.getView().isShown()) {
            timer.d(new com.bytedance.sdk.component.utils.de.d() {

                @Override
                public void d(int i) {
                    // getListener and getCallback return the same listener field, so the null
                    // check guards the call; config must be non-null because getAlternatives is
                    // called on it.
                    if (getListener(CountdownTypeOneView.this) != null && i == 1) {
                        getCallback(CountdownTypeOneView.this).onAction(getModel(CountdownTypeOneView.this), getTag(CountdownTypeOneView.this), getSettings(CountdownTypeOneView.this).getAlternatives());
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


    /**
     * Falls back from the data context to the node's data; a null renderContext, node or data
     * gives 0, as does a missing key.
     */
    private int getDuration() {
        if (renderContext == null) {
            return 0;
        }

        JSONObject data = renderContext.getDataContext();

        if (data == null) {
            k adContainer = renderContext.getNode();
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

    /**
     * These static accessors let the anonymous callback reach the inherited eventName, config,
     * listener and renderContext fields.
     */
    public static String getTag(CountdownTypeOneView o) {
        return o.eventName;
    }

    public static ActionGroup getSettings(CountdownTypeOneView o) {
        return o.config;
    }

    public static ActionListener getCallback(CountdownTypeOneView o) {
        return o.listener;
    }

    public static ActionListener getListener(CountdownTypeOneView o) {
        return o.listener;
    }

    public static BaseWidget getModel(CountdownTypeOneView o) {
        return o.renderContext;
    }
}
