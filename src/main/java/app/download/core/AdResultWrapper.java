package app.download.core;

/** Hands a loaded native ad (NativeAdNode) to an AdResultListener. */
public final class AdResultWrapper implements AdResult {
    public final NativeAdNode ad;

    public AdResultWrapper(NativeAdNode ad) {
        this.ad = ad;
    }
}
