// Stand-in for the GDT mediation adapter's native ad holder (ad service, not rebuilt): holds the loaded ad data; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class AdData2 {
    public NativeUnifiedADData nativeAd;
    /** The ad host's event channel for this ad. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> mediationAd;

    public AdData2() {
    }

    /** Wraps a loaded GDT native ad for the ad host (GdtNativeListener); the ad and its load settings are kept. */
    public AdData2(android.content.Context context, NativeUnifiedADData nativeAd, AdInitializer.Loader loader,
                   java.util.function.Function<android.util.SparseArray<Object>, Object> bridge,
                   com.qq.e.ads.cfg.VideoOption videoOption, Object config) {
        this.nativeAd = nativeAd;
        this.mediationAd = bridge;
    }

    /** Passes a click on the ad on to the ad host; no ad is ever loaded, so none is clicked. */
    public void notifyClicked() {
    }

    public Object compute() {
        return null;
    }
}
