/*
 * Works as the same lifecycle bridge as CountdownTypeOneView, but timer is built with 2, and its
 * callback is installed inside start, firing the action listener only when it reports 2. start
 * applies up to four node parameters when they are present and still installs the callback when
 * they are missing; it stops early only when the node is null. c, u and d(boolean) then pass
 * getDuration to timer.d or timer.hc.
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
public class CountdownTypeTwoView extends BaseComponent implements de {

    public com.bytedance.sdk.component.utils.de timer;

    public CountdownTypeTwoView(Context context) {
        super(context);
        timer = new com.bytedance.sdk.component.utils.de(context, 2, tc_2.w().u());
    }

    @Override
    public boolean start(Object... objects) {

        // Registered first so lifecycle calls arrive even when start returns early at the null
        // node check.
        renderContext.addLifecycleListener(this);
        if (timer == null) {
            timer = new com.bytedance.sdk.component.utils.de(context, 2, tc_2.w().u());
        }

        k adContainer = renderContext.getNode();
        if (adContainer == null) {
            return false;
        }


        Map<String, Object> actualParams = adContainer.hc();
        // A null parameter map skips only the copying; the callback below is still installed.
        if (actualParams != null) {
            Object tmpVal = actualParams.get(StringHelper.getString(""));
            if (tmpVal instanceof Integer) {
                timer.hc(((Integer) tmpVal).floatValue());
            }
            tmpVal = actualParams.get(StringHelper.getString(""));
            if (tmpVal instanceof Integer) {
                timer.an((Integer) tmpVal);
            }
            tmpVal = actualParams.get(StringHelper.getString(""));
            if (tmpVal instanceof JSONObject) {
                timer.d(((JSONObject) tmpVal));
            }
            tmpVal = actualParams.get(StringHelper.getString(""));
            if (tmpVal instanceof JSONObject) {
                timer.hc(((JSONObject) tmpVal));
            }

        }
        // Installed on every start call; listener and config are read when it fires, not when
        // start runs.
        timer.d(new com.bytedance.sdk.component.utils.de.d() {

            @Override
            public void d(int i) {
                // Both accessors return the same listener field, and config must be non-null at
                // that moment.
                if (getListener(CountdownTypeTwoView.this) != null && i == 2) {
                    getCallback(CountdownTypeTwoView.this).onAction(getModel(CountdownTypeTwoView.this), getTag(CountdownTypeTwoView.this), getSettings(CountdownTypeTwoView.this).getAlternatives());
                }
            }
        });
        // false is returned on every path.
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
        // Unlike CountdownTypeOneView, no callback is set here; when the view is not shown nothing
        // happens.
        if (timer != null && renderContext.getView().isShown()) {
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
     * Reads the duration key from the data context, falling back to the node's data; a null at any
     * step or a missing key gives 0.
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
     * These static accessors expose inherited fields to the anonymous callback in start.
     */
    public static String getTag(CountdownTypeTwoView o) {
        return o.eventName;
    }

    public static ActionGroup getSettings(CountdownTypeTwoView o) {
        return o.config;
    }

    public static ActionListener getCallback(CountdownTypeTwoView o) {
        return o.listener;
    }

    public static ActionListener getListener(CountdownTypeTwoView o) {
        return o.listener;
    }

    public static BaseWidget getModel(CountdownTypeTwoView o) {
        return o.renderContext;
    }
}
