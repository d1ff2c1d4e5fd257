// Stand-in for the ad SDK's activity launcher: starts the intent (as a new task when the context is no Activity)
// and tells the callback whether it started.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

public class ActivityUtils {
    public interface StartCallback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }

    public interface ActivityListener extends StartCallback {
    }

    public static boolean startActivity(Context context, Intent intent, StartCallback callback) {
        return startActivity(context, intent, callback, false);
    }

    public static boolean startActivity(Context context, Intent intent, boolean external) {
        return startActivity(context, intent, null, external);
    }

    /** external: whether the intent leaves the app; it is started the same way. */
    public static boolean startActivity(Context context, Intent intent, StartCallback callback, boolean external) {
        if (context == null || intent == null) {
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("no context or intent"));
            }
            return false;
        }
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (callback != null) {
                callback.onSuccess();
            }
            return true;
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return false;
        }
    }

    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
