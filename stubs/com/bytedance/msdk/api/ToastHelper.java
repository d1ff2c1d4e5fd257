// Stand-in for the mediation SDK's debug toast: the app's own toast helper shows the message.
package com.bytedance.msdk.api;

import android.content.Context;

public class ToastHelper {
    public static void show(Context context, String message) {
        app.download.core.ToastHelper.show(message);
    }
}
