/*
 * Relays status-list callbacks from StatusEventSender so they reach the listener on the main
 * thread. It calls the superclass inline when already on the main looper and posts the call to
 * MainHandler's handler otherwise.
 */
package com.bytedance.sdk.openadsdk.core.dispatch;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.StatusModel;
import com.bytedance.sdk.openadsdk.bridge.event.StatusEventSender;
import com.bytedance.sdk.openadsdk.core.MainHandler;

import java.util.List;
import java.util.function.Function;

import app.download.core.StringHelper;

/**
 * Handler回调线程监听
 */
public class MainThreadListDispatcher extends StatusEventSender implements AdEventListener {

    /**
     * Creation time in milliseconds, reported by getCreateTime.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadListDispatcher(Function<SparseArray<Object>, Object> listener) {
        super(listener);
    }


    @Override
    public void sendCode(final int code, String msg) {
        // A null message is defaulted through StringHelper before thread routing.
        if (msg == null) {
            msg = StringHelper.getString("");
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendCode(code, msg);
            return;
        }
        // A captured copy is needed because msg is no longer effectively final after the null
        // check.
        final String finalMsg = msg;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadListDispatcher.super.sendCode(code, finalMsg);

            }
        });
    }

    @Override
    public void sendList(final List<StatusModel> models) {
        // Posting keeps the caller's list reference, so updates to that list before the runnable
        // runs are visible to the superclass.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.sendList(models);
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadListDispatcher.super.sendList(models);

            }
        });
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }
}
