/*
 * Receives splash card events as SparseArray messages and calls the matching method on the wrapped
 * SplashCardListener, using the key layout SplashCardEvents builds. The event id is read from key
 * -99999987; only ready-to-show (121201) carries ad info under key 0, which is unwrapped and
 * wrapped in a SplashEventPayload. Click (112102) and close (112103) carry no data. A null
 * listener or an unknown id is ignored, and every path returns null.
 */
package com.bytedance.sdk.openadsdk.splash.callback.listener.adapter;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.proxy.splash.EventValueUtil;
import com.bytedance.sdk.openadsdk.wrapper.proxy.splash.SplashEventPayload;

import java.util.function.Function;

import app.download.core.ValueBundle;

/**
 * Splash Card  Listener
 */
public class SplashCardListenerHandler implements Function<SparseArray<Object>, Object> {
    public final CSJSplashAd.SplashCardListener listener;

    public Object handleEvent(SparseArray<Object> sparseArray) {
        if (listener == null) {
            return null;
        }
        ValueBundle parser = new ValueBundle(sparseArray);
        ValueBundle.Values result = (ValueBundle.Values) parser.values();
        int event = result.intValue(-99999987);
        switch (event) {
            case 112102:
                listener.onSplashCardClick();
                break;
            case 112103:
                listener.onSplashCardClose();
                break;
            case 121201:
                Object object = result.objectValue(0, Object.class);
                SplashEventPayload payload = new SplashEventPayload(EventValueUtil.unwrap(object));
                listener.onSplashCardReadyToShow(payload);
                break;
            default:
                return null;
        }
        return null;
    }

    public SplashCardListenerHandler(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        return handleEvent(sparseArray);
    }
}
