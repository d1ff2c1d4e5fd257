// Stand-in for the ad SDK's toast helper: shows a platform toast.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = makeToast(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null) {
            return;
        }
        makeToast(context, text, duration).show();
    }

    public static void showToast(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        if (context == null) {
            return;
        }
        makeToast(context, text, duration, gravity, xOffset, yOffset).show();
    }
}
