// Stand-in for the mediation SDK's adapter registry: no ad network adapter is in this app, so it knows none and adds
// no request values.
package com.bytedance.msdk.core.registry;

import android.content.Context;

import com.bytedance.msdk.api.common.mediation.adapter.info.AdapterInfo;

import java.util.HashMap;
import java.util.Map;

public class AdapterInfoRegistry {
    private final Map<String, AdapterInfo> adapters = new HashMap<>();

    public synchronized AdapterInfo getAdapter(String name) {
        return adapters.get(name);
    }

    public synchronized void register(AdapterInfo info) {
        if (info != null && info.getName() != null) {
            adapters.put(info.getName(), info);
        }
    }

    public Map<String, Object> requestExtras(Context context, Map<String, Object> body, String fileSetId) {
        return body == null ? new HashMap<String, Object>() : body;
    }

    public String requestInfo(Context context, Map<String, Object> body, String fileSetId) {
        return "";
    }
}
