/*
 * Emits full-screen video events by building a fresh SparseArray for each event and applying one
 * stored function to it. Each send method hands its fixed code, the keys -99999987 and -99999985,
 * and Void.class to UiStringHelper.putIntAndClassSparse before applying the function. The codes
 * 131101 to 131105 are the ones FullScreenVideoEventHandler switches on.
 */
package com.bytedance.sdk.openadsdk.np.fullscreen.sender;

import android.util.SparseArray;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class FullScreenVideoEventSender {

    /**
     * Receives every event array; it is never null after construction.
     */
    private final Function<SparseArray<Object>, Object> eventFunction;

    public FullScreenVideoEventSender(Function<SparseArray<Object>, Object> eventFunction) {
        // A null argument falls back to ValueSetBuilder.DEFAULT_FACTORY, so the send methods can
        // call apply without a null check.
        if (eventFunction == null) {
            eventFunction = ValueSetBuilder.DEFAULT_FACTORY;
        }
        this.eventFunction = eventFunction;
    }

    public void sendAdClose() {
        SparseArray<Object> array = new SparseArray<>(2);
        // 131103 is the code the handler turns into onAdClose; 131104 becomes onVideoComplete,
        // 131101 onAdShow, 131102 onAdVideoBarClick and 131105 onSkippedVideo.
        UiStringHelper.putIntAndClassSparse(131103, array, -99999987, -99999985, Void.class);
        eventFunction.apply(array);
    }

    public void sendVideoComplete() {
        SparseArray<Object> array = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(131104, array, -99999987, -99999985, Void.class);
        eventFunction.apply(array);
    }

    public void sendAdShow() {
        SparseArray<Object> array = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(131101, array, -99999987, -99999985, Void.class);
        eventFunction.apply(array);
    }


    public void sendVideoBarClick() {
        SparseArray<Object> array = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(131102, array, -99999987, -99999985, Void.class);
        eventFunction.apply(array);
    }

    public void sendSkippedVideo() {
        SparseArray<Object> array = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(131105, array, -99999987, -99999985, Void.class);
        eventFunction.apply(array);
    }

}
