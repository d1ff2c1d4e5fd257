/*
 * Forwards SparseArray events received through Function.apply to a FeedAdListener. A null listener
 * drops every event. Otherwise the code under key -99999987 selects between an error report and a
 * load result whose items are each wrapped in FeedAdWrapper.
 */
package com.bytedance.sdk.openadsdk.sy.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.FeedAdWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.download.core.ValueBundle;

public class FeedAdCallback implements Function {

    public final TTAdNative.FeedAdListener listener;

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
        final int code = result.intValue(-99999987);
        switch (code) {
            // Error payload: an int under key 0 and a message string under key 1.
            case 164101:
                listener.onError(
                        result.intValue(0),
                        result.stringValue(1)
                );
                break;
            case 164102:
                // A missing list is replaced by an empty one, so onFeedAdLoad runs even when no
                // ads arrive; each element is passed to FeedAdWrapper as a Function.
                List<Function> ls = result.objectValue(0, List.class);
                if (ls == null) {
                    ls = new ArrayList<Function>(0);
                }
                List<TTFeedAd> ads = new ArrayList<TTFeedAd>();
                for (Function ad : ls) {
                    ads.add(new FeedAdWrapper(
                            ad
                    ));
                }
                listener.onFeedAdLoad(ads);
                break;
            // Unknown codes are ignored, and the method still returns null.
            default:
                break;
        }
        return null;
    }

    public FeedAdCallback(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
    }
}
