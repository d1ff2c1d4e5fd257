/*
 * Callable that asks the holder's SplashAD for its zoom-out bitmap, doing nothing when no ad is
 * set; the bitmap is not kept and call always returns null.
 */
package app.download.core;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public class ZoomOutBitmapTask implements Callable {

    public final DelayedTarget holder;

    public ZoomOutBitmapTask(DelayedTarget holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        SplashAD splashAd = holder.splashAd;
        if (splashAd != null) {
            splashAd.getZoomOutBitmap();
        }
        return null;
    }
}
