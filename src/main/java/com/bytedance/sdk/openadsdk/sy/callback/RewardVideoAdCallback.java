/*
 * Maps SparseArray events received by Function.apply onto RewardVideoAdListener calls. The code
 * under key -99999987 picks one of four outcomes: error, loaded, cached with an ad, or cached
 * without one. For the ad cases, the object under key 0 is passed through EventValueUtil.adapt and
 * wrapped in AdStateSource.
 */
package com.bytedance.sdk.openadsdk.sy.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.AdStateSource;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.EventValueUtil;

import java.util.function.Function;

import app.download.core.ValueBundle;

public class RewardVideoAdCallback implements Function {

    public final TTAdNative.RewardVideoAdListener listener;

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> objectSparseArray) {
        // Without a listener nothing is read or called.
        if (listener == null) {
            return null;
        }
        final ValueBundle params = new ValueBundle(objectSparseArray);
        final ValueBundle.Values result = (ValueBundle.Values) params.values();
        final int code = result.intValue(-99999987);
        switch (code) {
            // Unknown codes end here, and the method returns null as on every other path.
            default:
                break;
            case 124101:
                listener.onError(
                        result.intValue(0),
                        result.stringValue(1)
                );
                break;
            case 124102:
                // Each load or cache event creates its own AdStateSource, so two events for the
                // same ad yield two separate wrapper objects.
                listener.onRewardVideoAdLoad(new AdStateSource(
                        EventValueUtil.adapt(result.objectValue(0,
                                Object.class
                        ))
                ));
                break;
            case 124103:
                listener.onRewardVideoCached(new AdStateSource(
                        EventValueUtil.adapt(result.objectValue(0,
                                Object.class
                        ))
                ));
                break;
            case 124104:
                // The no-argument overload, used when the event carries no ad object.
                listener.onRewardVideoCached();
                break;
        }
        return null;
    }

    public RewardVideoAdCallback(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }
}
