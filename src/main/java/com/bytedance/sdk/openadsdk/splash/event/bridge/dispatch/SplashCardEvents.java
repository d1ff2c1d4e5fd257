/*
 * Builds SparseArray messages for splash card click, close and ready-to-show and passes each to
 * one callback, which becomes ValueSetBuilder.DEFAULT_FACTORY when null is given. The event id
 * goes under -99999987 and Void.class under -99999985; only ready-to-show adds ad info under key
 * 0.
 */
package com.bytedance.sdk.openadsdk.splash.event.bridge.dispatch;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.wrapper.model.splash.SplashAdInfo;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class SplashCardEvents {
    public final Function<SparseArray<Object>, Object> callback;

    public SplashCardEvents(Function<SparseArray<Object>, Object> callback) {
        if (callback == null) {
            callback = ValueSetBuilder.DEFAULT_FACTORY;
        }
        this.callback = callback;
    }

    public void notifyCardClick() {
        // Click and close carry only the event id and result type, so capacity 2 is enough.
        SparseArray<Object> param = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(112102, param, -99999987, -99999985, Void.class);
        callback.apply(param);
    }

    public void notifyCardReadyToShow(SplashAdInfo info) {
        SparseArray<Object> param = new SparseArray<>(3);
        param.put(0, info);
        UiStringHelper.putIntAndClassSparse(121201, param, -99999987, -99999985, Void.class);
        callback.apply(param);
    }

    public void notifyCardClose() {
        SparseArray<Object> param = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(112103, param, -99999987, -99999985, Void.class);
        callback.apply(param);
    }
}
