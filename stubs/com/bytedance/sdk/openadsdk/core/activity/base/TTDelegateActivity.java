// Stand-in for the ad SDK's delegate activity that asks for permissions: it shows no dialog, it asks the platform
// whether the app already holds them and reports the result to PermissionHelper.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.PermissionHelper;
import com.bytedance.sdk.openadsdk.core.permission.PermissionSettings;

public class TTDelegateActivity {
    public static void requestPermissions(String sessionId, String[] permissions) {
        Context context = SdkContext.getContext();
        for (String permission : permissions) {
            if (!PermissionSettings.getInstance().hasPermission(context, permission)) {
                PermissionHelper.notifyDenied(sessionId, permission);
                return;
            }
        }
        PermissionHelper.notifyGranted(sessionId);
    }
}
