// Stand-in for the GDT ad SDK splash ad: the members the app calls; it never loads an ad (no fill).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private SplashADListener listener;

    public SplashAD() {
    }

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    /** A fetch is answered with no fill (error 5004). */
    public void fetchAdOnly() {
        // onNoAD runs before fetchAdOnly returns, unlike the SDK's later answer.
        if (listener != null) {
            listener.onNoAD(new AdError(5004, "no fill"));
        }
    }

    /** Nothing was fetched, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
