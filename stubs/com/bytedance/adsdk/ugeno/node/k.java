// Stand-in for the template node a widget was built from: its parameters and its data.
package com.bytedance.adsdk.ugeno.node;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, Object> params = new HashMap<>();
    public JSONObject data;

    public Map<String, Object> hc() {
        return params;
    }

    public JSONObject d() {
        return data;
    }
}
