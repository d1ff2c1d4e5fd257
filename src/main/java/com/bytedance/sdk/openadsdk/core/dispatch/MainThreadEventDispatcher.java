/*
 * Marshals action callbacks (empty, code, request and response) from ActionEventSender onto the
 * Android main thread. Each override compares the current looper with the main looper. On the main
 * thread the superclass method runs inline. Elsewhere the same superclass call is wrapped in a
 * Runnable and posted to MainHandler's handler, so it runs after this method returns. Beyond that
 * routing, the class only records its creation time.
 */
package com.bytedance.sdk.openadsdk.core.dispatch;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.ActionModel;
import com.bytedance.sdk.openadsdk.bridge.event.ActionEventSender;
import com.bytedance.sdk.openadsdk.core.MainHandler;

import java.util.function.Function;

import app.download.core.StringHelper;

/**
 * Handler回调线程监听
 */
public class MainThreadEventDispatcher extends ActionEventSender implements AdEventListener {

    /**
     * Set once at construction from System.currentTimeMillis and returned by getCreateTime.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadEventDispatcher(Function<SparseArray<Object>, Object> listener) {
        super(listener);

    }

    @Override
    public void sendEmpty() {
        // The looper check keeps main-thread callers synchronous and avoids a needless trip
        // through the message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendEmpty();
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventDispatcher.super.sendEmpty();

            }
        });
    }

    @Override
    public void sendCode(final int code, String msg) {
        // A null message becomes a StringHelper default before routing.
        if (msg == null) {
            msg = StringHelper.getString("");
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendCode(code, msg);
            return;
        }
        // An effectively final copy is made for capture by the runnable.
        final String finalMsg = msg;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventDispatcher.super.sendCode(code, finalMsg);

            }
        });
    }

    @Override
    public void sendRequest(ActionModel model) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendRequest(model);
            return;
        }
        // model is captured without a final modifier; this works because it is never reassigned,
        // which makes it effectively final.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventDispatcher.super.sendRequest(model);

            }
        });
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void sendResponse(ActionModel model) {
        // Suppose a request is sent from a background thread and the response from the main
        // thread. The response then reaches the superclass first, because the main-thread path
        // runs immediately while the request still waits in the queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendResponse(model);
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventDispatcher.super.sendResponse(model);

            }
        });
    }
}
