/*
 * Builds SparseArray messages for splash ad show, click and close and passes each to one callback,
 * which becomes ValueSetBuilder.DEFAULT_FACTORY when null is given. Each message holds the ad info
 * under key 0, the event id under -99999987 and Void.class under -99999985; notifyClose writes
 * these keys directly and also puts the close type under key 1.
 */
package com.bytedance.sdk.openadsdk.splash.event.bridge.dispatch;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.wrapper.model.splash.SplashAdInfo;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class SplashAdEvents {
    public final Function<SparseArray<Object>, Object> callback;

    public SplashAdEvents(Function<SparseArray<Object>, Object> callback) {
        if (callback == null) {
            callback = ValueSetBuilder.DEFAULT_FACTORY;
        }
        this.callback = callback;
    }

    public void notifyShow(SplashAdInfo info) {
        // Capacity 3 fits the ad info plus the event id and result type entries.
        SparseArray<Object> param = new SparseArray<>(3);
        param.put(0, info);
        UiStringHelper.putIntAndClassSparse(111101, param, -99999987, -99999985, Void.class);
        callback.apply(param);
    }

    public void notifyClose(SplashAdInfo info, int closeType) {
        // Capacity 4 fits one more entry than the other messages, for the close type.
        SparseArray<Object> param = new SparseArray<>(4);
        param.put(0, info);
        param.put(1, closeType);
        // -99999987 carries the event id, -99999985 the expected result type
        param.put(-99999987, 111103);
        param.put(-99999985, Void.class);
        callback.apply(param);
    }

    public void notifyClick(SplashAdInfo info) {
        SparseArray<Object> param = new SparseArray<>(3);
        param.put(0, info);
        UiStringHelper.putIntAndClassSparse(111102, param, -99999987, -99999985, Void.class);
        callback.apply(param);
    }
}
