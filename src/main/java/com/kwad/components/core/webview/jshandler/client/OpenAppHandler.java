/*
 * Lets a web page launch one fixed activity through the JS bridge and learn whether the launch
 * worked. handle takes the context from a weak reference and passes it to openApp. It reports the
 * boolean result to the callback as success with no payload, or as error code -1. openApp builds
 * an explicit intent with a component, a boolean extra set to true and an action, all taken from
 * StringHelper. Any exception while building or starting the intent becomes false.
 */
package com.kwad.components.core.webview.jshandler.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import java.lang.ref.WeakReference;

import app.download.core.StringHelper;

/**
 * 启动指定组件的页面
 */
public final class OpenAppHandler implements JsHandler {
    /**
     * Held weakly so the bridge does not keep the context alive; once it has been collected,
     * handle does nothing and the callback is never invoked.
     */
    public final WeakReference<Context> contextRef;

    public OpenAppHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @SuppressLint("WrongConstant")
    public static boolean openApp(Context context) {
        try {
            Intent mainIntent = new Intent();
            mainIntent.setComponent(new ComponentName(
                    StringHelper.getString(""),
                    StringHelper.getString(""))
            );
            mainIntent.putExtra(
                    StringHelper.getString(""),
                    true
            );
            // NEW_TASK lets startActivity work from a context that is not an activity. CLEAR_TOP
            // means that if the target is already in the task, the activities above it are cleared
            // instead of a new copy being stacked.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.setAction(StringHelper.getString(""));
            context.startActivity(mainIntent);
            return true;
        } catch (Exception e) {
            // Failures such as an uninstalled target (ActivityNotFoundException) or a security
            // refusal end here, so the caller gets false instead of an exception.
            return false;
        }
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback callback) {
        Context context = contextRef.get();
        if (context != null) {
            boolean success = openApp(contextRef.get());
            // The callback is marked NonNull but is still checked; a null callback only skips the
            // report and the launch still happens.
            if (callback != null) {
                if (success) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(-1,
                            StringHelper.getString("")
                    );
                }
            }
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }
}
