/*
 * Converts SparseArray events arriving through Function.apply into NativeAdListener calls. After a
 * null-listener check, the code under key -99999987 selects an error report or a batch load. In a
 * batch, each raw item passes through EventValueUtil.adapt and is then wrapped in NativeAdWrapper.
 */
package com.bytedance.sdk.openadsdk.sy.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.EventValueUtil;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.NativeAdWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.download.core.ValueBundle;

public class NativeAdCallback implements Function {

    public final TTAdNative.NativeAdListener listener;

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> objectSparseArray) {
        if (listener == null) {
            return null;
        }
        final ValueBundle params = new ValueBundle(objectSparseArray);
        final ValueBundle.Values result = (ValueBundle.Values) params.values();
        // Codes other than 143101 and 143102 change nothing; null is returned in every case.
        final int code = result.intValue(-99999987);
        switch (code) {
            case 143101:
                listener.onError(
                        result.intValue(0),
                        result.stringValue(1)
                );
                break;
            case 143102:
                // Items are typed as plain Object here because EventValueUtil.adapt, not a cast,
                // produces the value the wrapper receives.
                List<Object> ls = result.objectValue(0, List.class);
                // A missing list becomes empty, so onNativeAdLoad is called with zero ads rather
                // than skipped.
                if (ls == null) {
                    ls = new ArrayList<Object>(0);
                }
                List<TTNativeAd> ads = new ArrayList<TTNativeAd>();
                for (Object ad : ls) {
                    ads.add(new NativeAdWrapper(
                            EventValueUtil.adapt(ad)
                    ));
                }
                listener.onNativeAdLoad(ads);
                break;
            default:
                break;
        }
        return null;
    }

    public NativeAdCallback(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
    }
}
