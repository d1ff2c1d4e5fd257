// Stand-in for the GDT ad SDK splash ad: the members the app calls; it never loads an ad (no fill).
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

public class SplashAD {
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
