// Stand-in for the GDT mediation adapter's splash ad holder (ad service, not rebuilt): holds the loaded ad; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.splash.SplashAD;

public class Bidder {
    public SplashAD notifier;

    public Object compute() {
        return null;
    }
}
