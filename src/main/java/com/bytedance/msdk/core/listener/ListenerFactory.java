/*
 * Adapts EventListener callbacks into calls to a single Function. Each callback packs a number
 * that differs per callback, plus its own arguments, into a SparseArray built through
 * UiStringHelper, and passes that array to the function, discarding the return value. Apart from
 * the captured function no state is kept, so events are forwarded one by one in whatever order the
 * caller delivers them.
 */
package com.bytedance.msdk.core.listener;

import android.util.SparseArray;

import com.bytedance.msdk.api.common.callback.listener.EventListener;

import java.util.function.Function;

import app.download.core.UiStringHelper;

public class ListenerFactory {

    /**
     * A null callback yields a null listener rather than a do-nothing one, so callers must check
     * the result before registering it.
     */
    public static EventListener create(Function<SparseArray<Object>, Object> callback) {
        if (callback != null) {
            return new EventListener() {

                @Override
                public void onPause(long loadDuration) {
                    // Callbacks that carry arguments use the builder form: each d(key, value) adds
                    // one entry and hc() produces the array; onPause, onStart and onProgress all
                    // put their duration under key 8074.
                    SparseArray<Object> params = UiStringHelper.getAdLoaderForType(
                            8169,
                            Void.class)
                            .d(8074, loadDuration)
                            .hc();
                    callback.apply(params);
                }

                @Override
                public void onComplete() {
                    // Callbacks without arguments use buildAdSparseArray, which returns the array
                    // directly with no d() or hc() step.
                    SparseArray<Object> params = UiStringHelper.buildAdSparseArray(
                            8168,
                            Void.class);
                    callback.apply(params);
                }

                @Override
                public void onError(int code, int type) {
                    // The error code goes under 8014 and the type under 8075, the same keys
                    // onErrorAt uses, so a consumer reads these fields the same way in both
                    // events.
                    SparseArray<Object> params = UiStringHelper.getAdLoaderForType(
                            8171,
                            Void.class)
                            .d(8014, code)
                            .d(8075, type)
                            .hc();
                    callback.apply(params);
                }

                @Override
                public void onStart(long loadDuration) {
                    SparseArray<Object> params = UiStringHelper.getAdLoaderForType(
                            8166,
                            Void.class)
                            .d(8074, loadDuration)
                            .hc();
                    callback.apply(params);
                }

                @Override
                public void onErrorAt(long loadDuration, int code, int type) {
                    // Combines the keys of onError with the duration key 8074 used by the progress
                    // callbacks, giving three entries in one array.
                    SparseArray<Object> params = UiStringHelper.getAdLoaderForType(
                            8172,
                            Void.class)
                            .d(8014, code)
                            .d(8075, type)
                            .d(8074, loadDuration)
                            .hc();
                    callback.apply(params);
                }

                @Override
                public void onResume() {
                    SparseArray<Object> params = UiStringHelper.buildAdSparseArray(
                            8170,
                            Void.class);
                    callback.apply(params);
                }

                @Override
                public void onProgress(long loadDuration) {
                    SparseArray<Object> params = UiStringHelper.getAdLoaderForType(
                            8167,
                            Void.class)
                            .d(8074, loadDuration)
                            .hc();
                    callback.apply(params);
                }
            };
        }
        return null;
    }
}
