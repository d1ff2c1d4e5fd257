// Stand-in for the Kuaishou mediation native ad adapter (ad service, not rebuilt): holds the loaded native ad; none is ever loaded (no fill).
package app.download.core;

import com.kwad.sdk.api.KsNativeAd;

public class KsAdMaterial {
    public KsNativeAd nativeAd;

    public boolean isUseCustomVideo() {
        return false;
    }

    public Object getMaterial() {
        return null;
    }
}
