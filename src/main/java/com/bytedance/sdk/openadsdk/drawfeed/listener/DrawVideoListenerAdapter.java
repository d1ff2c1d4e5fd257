/*
 * Turns SparseArray event bundles into DrawVideoListener calls. It reads the event code under key
 * -99999987 through ValueBundle and dispatches 171101 to onClick and 171102 to onClickRetry. Other
 * codes are ignored, and the result is always null.
 */
package com.bytedance.sdk.openadsdk.drawfeed.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.function.Function;

import app.download.core.ValueBundle;

public class DrawVideoListenerAdapter implements Function {
    public final TTDrawFeedAd.DrawVideoListener listener;

    public DrawVideoListenerAdapter(TTDrawFeedAd.DrawVideoListener listener) {
        this.listener = listener;
    }

    public Object dispatch(SparseArray<Object> value) {
        // A null listener makes every event a no-op.
        if (listener == null) {
            return null;
        }
        ValueBundle in = new ValueBundle(value);
        switch (((ValueBundle.Values) in.values()).intValue(-99999987)) {
            case 171101:
                listener.onClick();
                break;
            case 171102:
                listener.onClickRetry();
                break;
        }
        return null;
    }

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }
}
