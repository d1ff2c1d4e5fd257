// Stand-in for the ad mediation SDK's global state: the SDK is never initialised, so it holds no context.
package com.bytedance.msdk.core;

import android.content.Context;

public class hc {
    public static Context getContext() {
        return null;
    }
}
