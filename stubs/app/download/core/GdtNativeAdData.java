// Stand-in for the GDT mediation adapter's native ad handed to the ad host: holds the GDT ad data (never loaded: no fill).
package app.download.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtNativeAdData {
    public final NativeUnifiedADData data;

    public GdtNativeAdData(NativeUnifiedADData data) {
        this.data = data;
    }
}
