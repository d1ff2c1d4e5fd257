/*
 * Synchronous bridge method that reports the display-cutout safe insets of the controller's
 * Activity, plus the ad model's extra info. getSafeAreaInsets walks from the weakly held
 * controller to its Context, the Activity window, the decor view and the root window insets,
 * returning null at the first missing link. The insets are read only on API 28 and above. Below
 * that, or with no cutout, the insets entry is left out, because putOpt skips null values.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class SafeAreaHandler extends JsbHandler<JSONObject, JSONObject> {

    /**
     * Weak so the bridge does not keep the controller alive; once it is collected, the insets come
     * back null.
     */
    public WeakReference<AdRequestUtils> controllerRef;
    public AdModel adModel;

    public SafeAreaHandler(AdRequestUtils controller, AdModel adModel) {
        this.controllerRef = new WeakReference<>(controller);
        this.adModel = adModel;
    }

    private JSONObject getSafeAreaInsets() {
        if (controllerRef == null) {
            return null;
        }
        AdRequestUtils controller = controllerRef.get();
        if (controller == null) {
            return null;
        }
        Context context = controller.getContext();
        if (context == null) {
            return null;
        }
        // The window is taken from an Activity, so any other kind of Context yields null.
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;

        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null while the decor view is not attached, so a call made too
            // early gets no insets.
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets == null) {
                return null;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            // Devices without a display cutout report none
            if (displayCutout == null) {
                return null;
            }

            try {
                JSONObject safeAreaInsets = new JSONObject();
                // Safe insets are in pixels and are written in the order top, bottom, left, right.
                safeAreaInsets.put(StringHelper.getString(""), displayCutout.getSafeInsetTop());
                safeAreaInsets.put(StringHelper.getString(""), displayCutout.getSafeInsetBottom());
                safeAreaInsets.put(StringHelper.getString(""), displayCutout.getSafeInsetLeft());
                safeAreaInsets.put(StringHelper.getString(""), displayCutout.getSafeInsetRight());
                return safeAreaInsets;
            } catch (JSONException e) {
                // Wrapped as unchecked, so it propagates out of execute to the bridge.
                throw new RuntimeException(e);
            }
        }

        return null;
    }

    public static void register(BridgeClient client, AdModel adModel, AdRequestUtils controller) {
        client.registerSync(StringHelper.getString(""), new SafeAreaHandler(controller, adModel));
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) throws JSONException {
        JSONObject result = new JSONObject();
        result.putOpt(StringHelper.getString(""), this.getSafeAreaInsets());
        if (adModel != null) {
            // Extra info is added only when an ad model was given at registration, whether or not
            // insets were found.
            result.put(StringHelper.getString(""), adModel.getExtraInfo());
        }
        return result;
    }
}
