/*
 * Lets the web page pause or resume the ad page's video through an asynchronous bridge call, with
 * a fresh handler per call from the registered factory. execute first records the control request
 * in the settings singleton. It then maps command 1 to pause and command 2 to resume.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class PageControlHandler extends BridgeCall<JSONObject, JSONObject> {
     public WeakReference<AdRequestUtils> pageRef;

    public PageControlHandler(AdRequestUtils page) {
        this.pageRef = new WeakReference<AdRequestUtils>(page);
    }

    public static void register(BridgeClient client, AdRequestUtils page) {
        client.registerAsync(StringHelper.getString(""), new BridgeCall.CallFactory() {
            @Override
            public BridgeCall create() {
                return new PageControlHandler(page);
            }
        });
    }
    @Override
    public void execute(JSONObject jsonObject, CallContext callContext) {
        // Runs before any check, so it happens even when the page is gone or the body is missing.
        SdkSettings2.getInstance().onVideoControl();
        if (this.pageRef == null) {
            return;
        }
        AdRequestUtils page = this.pageRef.get();
        if (page == null) {
            // Page collected: the call is failed rather than left pending.
            failNoError();
            return;
        } else if (jsonObject == null) {
            return;
        }

        // A missing command reads as 0 and, like any value other than 1 or 2, does nothing.
        int command = jsonObject.optInt(StringHelper.getString(""));
        if (command == 1) {
            page.pauseVideo();
            return;
        }
        if (command == 2) {
            page.resumeVideo();
            return;
        }
    }

    @Override
    public void onCancel() {

    }
}
