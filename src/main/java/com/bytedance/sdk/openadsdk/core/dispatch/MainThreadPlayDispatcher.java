/*
 * Routes playback callbacks from PlayEventSender (empty, code, event and async event) to the
 * Android main thread. Every override checks the current looper. A main-thread caller runs the
 * superclass method inline. Any other caller posts that superclass call to MainHandler's handler
 * and returns immediately, so the listener sees it later, in posted order.
 */
package com.bytedance.sdk.openadsdk.core.dispatch;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.PlayModel;
import com.bytedance.sdk.openadsdk.bridge.event.PlayEventSender;
import com.bytedance.sdk.openadsdk.core.MainHandler;

import java.util.function.Function;

import app.download.core.StringHelper;

public class MainThreadPlayDispatcher extends PlayEventSender implements AdEventListener {

    /**
     * Wall-clock creation time in milliseconds, set when the dispatcher is built.
     */
    public long createTime = System.currentTimeMillis();


    public MainThreadPlayDispatcher(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }

    @Override
    public void sendEmpty() {
        // The empty notification follows the same inline-or-post routing as every other callback
        // here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendEmpty();
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadPlayDispatcher.super.sendEmpty();

            }
        });

    }

    @Override
    public void sendCode(final int code, String msg) {
        // A null message is replaced with a StringHelper default before routing.
        if (msg == null) {
            msg = StringHelper.getString("");
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendCode(code, msg);
            return;
        }
        // Copy made for capture, since msg was reassigned.
        final String finalMsg = msg;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadPlayDispatcher.super.sendCode(code, finalMsg);

            }
        });
    }

    @Override
    public void sendEvent(final PlayModel model) {
        // The model reference is captured as-is; mutating it before a posted runnable runs changes
        // what the superclass receives.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendEvent(model);
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadPlayDispatcher.super.sendEvent(model);

            }
        });
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void sendEventAsync(final PlayModel model) {
        // This follows the same routing as sendEvent. On the main thread the superclass version
        // runs inline, so this override adds no deferral there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendEventAsync(model);
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadPlayDispatcher.super.sendEventAsync(model);

            }
        });
    }
}
