/*
 * Completes an asynchronous bridge call only after a delay the web page asks for, counted from the
 * moment the ad page is shown. The registered factory gives each call its own handler, so the
 * delay and the pending task belong to that call alone. execute builds a task that posts
 * completion to the main thread. It then fires that task at once or leaves it with the page.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.callback.TimerCallback;
import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 延时回调
 */
public class DelayedCallbackHandler extends BridgeCall<JSONObject, JSONObject> {
    public WeakReference<AdRequestUtils> pageRef;
    public TimerCallback delayedTask;
    public long delayMillis;
    public AdModel adInfo;

    public DelayedCallbackHandler(AdRequestUtils page, AdModel ad) {
        this.pageRef = new WeakReference<>(page);
        this.adInfo = ad;
    }

    public static void resume(DelayedCallbackHandler handler, JSONObject rst) {
        handler.complete(rst);
    }

    public static long getDelay(DelayedCallbackHandler handler) {
        return handler.delayMillis;
    }

    public static void register(BridgeClient client, AdRequestUtils page, AdModel ad) {
        client.registerAsync(StringHelper.getString(""), new BridgeCall.CallFactory() {
            @Override
            public BridgeCall create() {
                return new DelayedCallbackHandler(page, ad);
            }
        });
    }

    @Override
    public void execute(JSONObject jsonObject, CallContext callContext) {
        AdRequestUtils page = pageRef.get();
        if (page == null || jsonObject == null) {
            // Page collected or no request body: fail the call instead of leaving it pending.
            failNoError();
            return;
        }

        delayedTask = new TimerCallback() {
            @Override
            public void onTrigger() {
                // The delay is read when the task fires, not when it is built, so delayMillis must
                // be assigned before onTrigger runs. With a delay of 1500, the call completes 1500
                // ms after the trigger.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            DelayedCallbackHandler.this.resume(DelayedCallbackHandler.this, jsonObject);
                        } catch (Exception e) {
                            LogUtils.logError(StringHelper.getString(""), e.getMessage());
                        }
                    }
                }, DelayedCallbackHandler.this.getDelay(DelayedCallbackHandler.this));
            }
        };

        // A missing or negative delay ends execute here, with no task scheduled.
        int delay = jsonObject.optInt(StringHelper.getString(""), -1);
        if (delay < 0) {
            return;
        }
        delayMillis = delay;

        if ((page.getShowState() != null) && page.getShowState().isShown()) {
            delayedTask.onTrigger();
            return;
        }

        // Page not yet shown: the page keeps the task and calls onTrigger itself.
        page.addTimerCallback(delayedTask);
    }

    @Override
    public void onCancel() {
    }
}
