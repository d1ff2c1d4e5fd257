/*
 * Reports the video width of the material's native ad, boxed as an Integer, or 0 when the material
 * holds no native ad.
 */
package app.download.core;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public class VideoWidthCallable implements Callable {

    public final KsAdMaterial source;

    @Override
    public Object call() {
        KsNativeAd ksNativeAd = source.nativeAd;
        if (ksNativeAd != null) {
            return ksNativeAd.getVideoWidth();
        } else {
            return 0;
        }
    }

    public VideoWidthCallable(KsAdMaterial source) {
        this.source = source;
    }
}
