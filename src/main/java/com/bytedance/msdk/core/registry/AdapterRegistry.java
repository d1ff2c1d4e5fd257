package com.bytedance.msdk.core.registry;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.ads.report.AdapterLoaderManager;
import com.bytedance.msdk.api.adapter.core.base.BaseAdAdapter;
import com.bytedance.msdk.config2.TaskHandle;
import com.bytedance.msdk.util.StringFormatter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public class AdapterRegistry {

    public final Map<String, BaseAdAdapter> adapters = new ConcurrentHashMap<>();

    public BaseAdAdapter getAdapter(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return adapters.get(str);
    }

    public String requestInfo(Context context, Map<String, Object> map, String str) {
        StringFormatter.requireNonNull(context);
        BaseAdAdapter adapter = getAdapter(str);
        if (adapter != null) {
            return adapter.buildExtras(context, map);
        }
        TaskHandle loader = findLoader(str);
        if (loader == null) {
            return null;
        }
        return loader.requestInfo(context, map);
    }

    public Map<String, BaseAdAdapter> getAdapters() {
        return adapters;
    }

    public void putAdapter(String str, BaseAdAdapter baseAdAdapter) {
        adapters.put(str, baseAdAdapter);
    }

    public TaskHandle findLoader(String str) {
        return AdapterLoaderManager.getInstance().getOrCreateLoader(str);
    }

    public Map<String, Object> requestExtras(Context context, Map<String, Object> map, String str) {
        StringFormatter.requireNonNull(context);
        BaseAdAdapter adapter = getAdapter(str);
        if (adapter != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(StringHelper.getString(""), adapter.buildExtras(context, map));
            hashMap.put(StringHelper.getString(""), adapter.buildBidToken(context, map));
            return hashMap;
        }
        TaskHandle loader = findLoader(str);
        if (loader == null) {
            return null;
        }
        return loader.requestExtras(context, map);
    }
}
