// Stand-in for the crash SDK's network facts of a report: the parameters it adds to an event.
package com.bytedance.core.event;

import org.json.JSONObject;

public class NetworkInfo {
    public final JSONObject params;

    public NetworkInfo(JSONObject params) {
        this.params = params;
    }

    public JSONObject getParams() {
        return params;
    }
}
