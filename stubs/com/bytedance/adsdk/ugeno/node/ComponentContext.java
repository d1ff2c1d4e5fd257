// Stand-in for the ad SDK's template component context: the context and the global data a template's components read.
package com.bytedance.adsdk.ugeno.node;

import android.content.Context;

import java.util.Map;

public class ComponentContext {
    public Context context;
    public Map<String, Object> data;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
