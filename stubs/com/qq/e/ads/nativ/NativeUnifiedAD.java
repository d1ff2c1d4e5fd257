// Stand-in for the GDT ad SDK's self-rendered native ad loader: a load is answered with no fill (error 5004), never an ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
    }

    public void loadData(int count) {
        // onNoAD runs before loadData returns, unlike the SDK's later answer.
        if (listener != null) {
            listener.onNoAD(new AdError(5004, "no fill"));
        }
    }
}
