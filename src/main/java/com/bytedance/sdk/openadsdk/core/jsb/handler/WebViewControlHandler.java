/*
 * Bridge methods that let page script hide or show the web view, ask whether it is visible, and
 * pass layout and click positions to the controller. register creates five handlers that share one
 * web view and controller, each fixed to one action string, and execute picks a branch by
 * comparing that string. View changes are posted to the main thread while the reply is built at
 * once, so a reply does not mean the change has happened yet. An action that matches no branch
 * returns an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.ViewVisibilityChecker;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.UgenoInteractComponent;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class WebViewControlHandler extends JsbHandler<JSONObject, JSONObject> {

    public SSWebView webView;
    /**
     * Fixed at registration and compared in execute to choose the branch.
     */
    public String action;
    public AdRequestUtils controller;

    public WebViewControlHandler(SSWebView webView, String action, AdRequestUtils controller) {
        this.webView = webView;
        this.action = action;
        this.controller = controller;
    }

    public static void register(BridgeClient client, SSWebView webView, AdRequestUtils controller) {
        client.registerSync(StringHelper.getString(""), new WebViewControlHandler(webView, StringHelper.getString(""), controller));
        client.registerSync(StringHelper.getString(""), new WebViewControlHandler(webView, StringHelper.getString(""), controller));
        client.registerSync(StringHelper.getString(""), new WebViewControlHandler(webView, StringHelper.getString(""), controller));
        client.registerSync(StringHelper.getString(""), new WebViewControlHandler(webView, StringHelper.getString(""), controller));
        client.registerSync(StringHelper.getString(""), new WebViewControlHandler(webView, StringHelper.getString(""), controller));
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject data, @NonNull CallContext context) throws JSONException {
        final JSONObject result = new JSONObject();
        if (action.equals(StringHelper.getString(""))) {
            // Hiding is posted to the main thread, but the interact component is notified and the
            // reply written on the calling thread, possibly before the view is gone.
            MainThreadExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.setVisibility(View.GONE);
                    }
                }
            });
            // The reply flag tells whether an interact component was notified, not whether the
            // view was hidden; controller must be non-null here.
            UgenoInteractComponent interactComponent = controller.getInteractComponent();
            if (interactComponent != null) {
                interactComponent.onWebViewHidden();
                result.put(StringHelper.getString(""), true);
            } else {
                result.put(StringHelper.getString(""), false);
            }
        } else if (action.equals(StringHelper.getString(""))) {
            if (webView != null) {
                // The flag is set before the posted task runs; showing the view and notifying the
                // component both happen later on the main thread.
                result.put(StringHelper.getString(""), true);
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.setVisibility(View.VISIBLE);
                        }
                        UgenoInteractComponent interactComponent = controller.getInteractComponent();
                        if (interactComponent != null) {
                            interactComponent.onWebViewShown();
                        }
                    }
                });
            } else {
                result.put(StringHelper.getString(""), false);
            }
        } else if (action.equals(StringHelper.getString(""))) {
            final boolean viewable = ViewVisibilityChecker.isVisible(webView, 50, 5);
            // The reply uses 0 for visible and 1 for not visible, which is the reverse of the
            // boolean.
            result.put(StringHelper.getString(""), viewable ? 0 : 1);
        } else if (action.equals(StringHelper.getString(""))) {
            JSONArray redirectDownloadPosition = data.optJSONArray(StringHelper.getString(""));
            JSONArray currentPosition = data.optJSONArray(StringHelper.getString(""));
            // Integer.MAX_VALUE marks a coordinate not supplied; a pair is used only when its
            // array has exactly two entries, e.g. [10, 20] gives x=10 and y=20, while [10] leaves
            // both at MAX_VALUE.
            int redirectDownloadPositionX = Integer.MAX_VALUE;
            int redirectDownloadPositionY = Integer.MAX_VALUE;
            int currentPositionX = Integer.MAX_VALUE;
            int currentPositionY = Integer.MAX_VALUE;
            if (redirectDownloadPosition != null && redirectDownloadPosition.length() == 2) {
                // optInt yields 0 for an entry that is not numeric, so ["a", 5] gives x=0 and y=5.
                redirectDownloadPositionX = redirectDownloadPosition.optInt(0);
                redirectDownloadPositionY = redirectDownloadPosition.optInt(1);
            }
            if (currentPosition != null && currentPosition.length() == 2) {
                currentPositionX = currentPosition.optInt(0);
                currentPositionY = currentPosition.optInt(1);
            }
            // Each pair is checked on its own, so one call may carry a real pair alongside a
            // MAX_VALUE pair.
            if (controller != null) {
                controller.updatePositions(
                        redirectDownloadPositionX,
                        redirectDownloadPositionY,
                        currentPositionX,
                        currentPositionY
                );
            }
        } else if (action.equals(StringHelper.getString(""))) {
            JSONArray clickPosition = data.optJSONArray(StringHelper.getString(""));
            int clickPositionX, clickPositionY;
            // Unlike the position branch, a malformed click array skips the update entirely
            // instead of sending MAX_VALUE.
            if (clickPosition != null && clickPosition.length() == 2) {
                clickPositionX = clickPosition.optInt(0);
                clickPositionY = clickPosition.optInt(1);
                if (controller != null) {
                    controller.updateClickPosition(clickPositionX, clickPositionY);
                }
            }
        }
        // The position and click branches add nothing, so they always reply with an empty object.
        return result;
    }
}
