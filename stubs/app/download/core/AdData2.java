// Stand-in for the GDT mediation adapter's native ad holder (ad service, not rebuilt): holds the loaded ad data; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class AdData2 {
    public NativeUnifiedADData nativeAd;

    public Object compute() {
        return null;
    }
}
