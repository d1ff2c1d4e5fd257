// Stand-in for the ad SDK's listener of a rewarded video ad (ad service, not rebuilt): show, click, close, skip, video steps and reward; no ad plays here, so none is called.
package com.bytedance.sdk.openadsdk.vv.d.hc.d;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.function.Function;

public class d {
    public final Function<SparseArray<Object>, Object> handler;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d() {
    }

    public void hc() {
    }

    public void an() {
    }

    public void u() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d(boolean rewardVerify, int rewardAmount, Bundle extra) {
    }

    public void d(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
    }
}
