// Stand-in for the ad mediation SDK's start settings handed to the GDT adapter: no app id, every privacy permission refused.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class MediationInitConfig {
    private final Map<String, Object> initAdnMap = new HashMap<>();

    public String getAppId() {
        return null;
    }

    public Map<String, Object> getInitAdnMap() {
        return initAdnMap;
    }

    public boolean isLimitPersonalAds() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public boolean appList() {
        return false;
    }

    /** The host's callback for the adapter's answers; none is set. */
    public Function<SparseArray<Object>, Object> getInitCallback() {
        return null;
    }
}
