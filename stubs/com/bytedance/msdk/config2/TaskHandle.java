// Stand-in for the mediation SDK's loader of an ad network's SDK: no ad network SDK is bundled, so its init fails and it has no request info.
package com.bytedance.msdk.config2;

import android.content.Context;

import com.bytedance.msdk.adapter.config2.TaskListener;
import com.bytedance.msdk.api.AdError2;

import org.json.JSONObject;

import java.util.Map;

public class TaskHandle {
    public String getNetworkName() {
        return "";
    }

    public void init(Context context, Map<String, Object> params, TaskListener listener) {
        if (listener != null) {
            listener.onError(new AdError2(-1, ""));
        }
    }

    public String requestInfo(Context context, Map<String, Object> params) {
        return null;
    }

    public Map<String, Object> requestExtras(Context context, Map<String, Object> params) {
        return null;
    }

    public void checkIntegration() {
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
