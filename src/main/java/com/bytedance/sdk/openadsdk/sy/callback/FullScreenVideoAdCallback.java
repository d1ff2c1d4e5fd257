/*
 * Routes SparseArray events from Function.apply to a FullScreenVideoAdListener. The code under key
 * -99999987 selects among four listener calls: an error, an ad loaded, an ad cached, and a cached
 * notice without an ad. Ads arrive under key 0 and are wrapped in FullScreenVideoAdWrapper.
 */
package com.bytedance.sdk.openadsdk.sy.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.FullScreenVideoAdWrapper;

import java.util.function.Function;

import app.download.core.ValueBundle;

public class FullScreenVideoAdCallback implements Function {

    public final TTAdNative.FullScreenVideoAdListener listener;

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> objectSparseArray) {
        // With no listener the event is dropped before its contents are read.
        if (listener == null) {
            return null;
        }
        final ValueBundle params = new ValueBundle(objectSparseArray);
        final ValueBundle.Values result = (ValueBundle.Values) params.values();
        final int code = result.intValue(-99999987);
        switch (code) {
            // Codes not listed here do nothing, whatever their position in the switch.
            default:
                break;
            case 132101:
                listener.onError(
                        result.intValue(0),
                        result.stringValue(1)
                );
                break;
            case 132102:
                // The ad object under key 0 is read as a Function and wrapped; a new wrapper is
                // made per event, so load and cache events get separate wrapper objects.
                listener.onFullScreenVideoAdLoad(new FullScreenVideoAdWrapper(
                        result.objectValue(0, Function.class)
                ));
                break;
            case 132103:
                listener.onFullScreenVideoCached(new FullScreenVideoAdWrapper(
                        result.objectValue(0, Function.class)
                ));
                break;
            case 132104:
                // The no-argument cached callback, for events that carry no ad object.
                listener.onFullScreenVideoCached();
                break;
        }
        return null;
    }

    public FullScreenVideoAdCallback(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
    }
}
