// Stand-in for the ad SDK's permission settings: asks the platform whether the app holds a permission.
package com.bytedance.sdk.openadsdk.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PermissionSettings {
    private static final PermissionSettings INSTANCE = new PermissionSettings();

    public static PermissionSettings getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
