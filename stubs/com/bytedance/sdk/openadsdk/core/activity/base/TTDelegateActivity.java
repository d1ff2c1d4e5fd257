// Stand-in for the ad SDK's delegate activity that asks for permissions: it shows no dialog, it asks the platform
// whether the app already holds them and reports the result to PermissionHelper.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.PermissionHelper;
import com.bytedance.sdk.openadsdk.core.permission.PermissionSettings;

public class TTDelegateActivity {
    // Opens the activity that a page names by its intent action, the extras handed on as a string extra.
    public static void launch(Context context, String intentName, String extras) {
        Intent intent = new Intent(intentName);
        intent.putExtra(intentName, extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no activity answers that name
        }
    }

    // Shows no registration popup: the listener registered for the ad id hears no button.
    public static void showRegistrationPopup(Context context, String adId, String appManageModel, Object material) {
    }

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

    private static volatile com.bytedance.sdk.openadsdk.core.ugeno.list.RenderListener renderListener;

    // Keeps the listener that the download dialog's template reports its rendering to.
    public static void setRenderListener(com.bytedance.sdk.openadsdk.core.ugeno.list.RenderListener listener) {
        renderListener = listener;
    }
}
