// Stand-in for the mediation SDK's holder of the initialized ad SDKs: no ad SDK is initialized here, so it holds no load service.
package com.bytedance.sdk.gromore.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.z_2;

public class DispatchAdSdkInitializerHolder {
    public static z_2 getCsjLoader(Context context) {
        return null;
    }
}
