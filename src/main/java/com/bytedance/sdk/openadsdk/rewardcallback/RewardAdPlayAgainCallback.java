/*
 * Forwards the play-again condition callback as a SparseArray message to a function. The message
 * carries code 123101, the code BundleResultFunction sends to handleBundle, with Void as the
 * return type and the Bundle at index 0.
 */
package com.bytedance.sdk.openadsdk.rewardcallback;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class RewardAdPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    public final Function<SparseArray<Object>, Object> handler;

    public RewardAdPlayAgainCallback(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by ValueSetBuilder.DEFAULT_FACTORY, so onConditionReturn
        // never needs a null check.
        this.handler = handler != null ? handler : ValueSetBuilder.DEFAULT_FACTORY;
    }


    @Override
    public void onConditionReturn(Bundle data) {
        // The capacity matches the three entries put below.
        SparseArray<Object> values = new SparseArray<>(3);
        UiStringHelper.putIntAndClassSparse(123101, values, -99999987, -99999985, Void.class);
        values.put(0, data);
        handler.apply(values);
    }
}
