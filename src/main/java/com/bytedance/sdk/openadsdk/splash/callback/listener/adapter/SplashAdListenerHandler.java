/*
 * Receives splash ad events as SparseArray messages and calls the matching method on the wrapped
 * SplashAdListener, reading the key layout that SplashAdEvents builds. The event id sits under key
 * -99999987, the ad info under key 0, and for close the close type under key 1. Each ad info is
 * unwrapped through EventValueUtil and wrapped in a SplashEventPayload before the listener sees
 * it. A null listener, a null message or an unknown event id is ignored, and every path returns
 * null.
 */
package com.bytedance.sdk.openadsdk.splash.callback.listener.adapter;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.proxy.splash.EventValueUtil;
import com.bytedance.sdk.openadsdk.wrapper.proxy.splash.SplashEventPayload;

import java.util.function.Function;

import app.download.core.ValueBundle;

/**
 * Splash adapter
 */
public class SplashAdListenerHandler implements Function<SparseArray<Object>, Object> {
    public final CSJSplashAd.SplashAdListener listener;

    public Object handleEvent(SparseArray<Object> sparseArray) {
        if (listener == null || sparseArray == null) {
            return null;
        }
        ValueBundle parser = new ValueBundle(sparseArray);
        ValueBundle.Values result = (ValueBundle.Values) parser.values();
        // Read from the key SplashAdEvents fills with the event id, so 111101, 111102 and 111103
        // select show, click and close.
        int event = result.intValue(-99999987);
        switch (event) {
            case 111101:
                Object rawShowAd = result.objectValue(0, Object.class);
                SplashEventPayload showAd = new SplashEventPayload(EventValueUtil.unwrap(rawShowAd));
                listener.onSplashAdShow(showAd);
                break;
            case 111102:
                Object rawClickAd = result.objectValue(0, Object.class);
                SplashEventPayload clickAd = new SplashEventPayload(EventValueUtil.unwrap(rawClickAd));
                listener.onSplashAdClick(clickAd);
                break;
            case 111103:
                Object rawCloseAd = result.objectValue(0, Object.class);
                SplashEventPayload closeAd = new SplashEventPayload(EventValueUtil.unwrap(rawCloseAd));
                int closeType = result.intValue(1);
                listener.onSplashAdClose(closeAd, closeType);
                break;
            default:
                return null;
        }
        return null;
    }

    public SplashAdListenerHandler(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        return handleEvent(sparseArray);
    }
}
