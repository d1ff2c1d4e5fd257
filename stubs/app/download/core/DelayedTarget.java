// Stand-in for the GDT mediation splash adapter (ad service, not rebuilt): holds the loaded splash ad; none is ever loaded (no fill).
package app.download.core;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;

public class DelayedTarget {
    public SplashAD splashAd;
    public SplashAD biddingAd;

    public void invoke(Context context, int count, boolean enabled) {
    }

    public Object computeResult() {
        return null;
    }
}
