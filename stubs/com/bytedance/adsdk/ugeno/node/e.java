// Stand-in for the template renderer's data binding: a value set on a widget lands in that widget's data.
package com.bytedance.adsdk.ugeno.node;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

import org.json.JSONException;
import org.json.JSONObject;

public class e {
    public void d(BaseWidget widget, String key, Object value) {
        if (widget == null || key == null) {
            return;
        }
        if (widget.dataContext == null) {
            widget.dataContext = new JSONObject();
        }
        try {
            widget.dataContext.put(key, value);
        } catch (JSONException ignore) {
        }
    }
}
