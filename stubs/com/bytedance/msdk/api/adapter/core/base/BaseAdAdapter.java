// Stand-in for the mediation SDK's base of an ad network's init adapter: no ad network is bound, so it has no bid token and no extras.
package com.bytedance.msdk.api.adapter.core.base;

import android.content.Context;

import com.bytedance.msdk.api.adapter.core.report.AdReportInfo;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;

import java.util.Map;

public abstract class BaseAdAdapter extends PluginFunction {
    public int retryCount;
    public long startTime;
    public boolean released;

    public abstract String getType();

    public abstract String getName();

    public abstract void doLoad(Context context, AdReportInfo adReportInfo, Map<String, Object> adapterInitConfig);

    public String getNetworkName() {
        return getName();
    }

    public String buildBidToken(Context context, Map<String, Object> params) {
        return "";
    }

    public String buildExtras(Context context, Map<String, Object> params) {
        return "";
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
