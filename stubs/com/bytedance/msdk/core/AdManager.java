// Stand-in for the ad mediation SDK's manager: the SDK is never initialised, so it holds no context and no key.
package com.bytedance.msdk.core;

import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return hc.getContext();
    }

    public String getPublicKey() {
        return "";
    }

    public Object getAdapter(String name, int type, int version) {
        return null;
    }
}
