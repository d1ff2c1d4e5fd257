/*
 * Delivers SparseArray events from Function.apply to a NativeExpressAdListener. The code under key
 * -99999987 picks either onError, with an int and a string from keys 0 and 1, or a load. In a
 * load, the list under key 0 is adapted item by item with EventValueUtil.adapt and wrapped in
 * NativeExpressAdWrapper.
 */
package com.bytedance.sdk.openadsdk.sy.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.EventValueUtil;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.NativeExpressAdWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.download.core.ValueBundle;

public class NativeExpressAdCallback implements Function {

    public final TTAdNative.NativeExpressAdListener listener;

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException for input that is not a SparseArray.
        return handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> objectSparseArray) {
        // A null listener drops the event without reading it.
        if (listener == null) {
            return null;
        }
        final ValueBundle params = new ValueBundle(objectSparseArray);
        final ValueBundle.Values result = (ValueBundle.Values) params.values();
        final int code = result.intValue(-99999987);
        switch (code) {
            default:
                break;
            case 153101:
                listener.onError(
                        result.intValue(0),
                        result.stringValue(1)
                );
                break;
            case 153102:
                List<Object> ls = result.objectValue(0, List.class);
                // With no list under key 0, an empty list is used, so the listener still gets
                // onNativeExpressAdLoad, with zero ads.
                if (ls == null) {
                    ls = new ArrayList<Object>(0);
                }
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                // The output list keeps the input order, one wrapper per item.
                for (Object ad : ls) {
                    ads.add(new NativeExpressAdWrapper(
                            EventValueUtil.adapt(ad)
                    ));
                }
                listener.onNativeExpressAdLoad(ads);
                break;
        }
        return null;
    }

    public NativeExpressAdCallback(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
    }
}
