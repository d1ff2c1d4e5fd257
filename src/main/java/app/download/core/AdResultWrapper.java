/*
 * Immutable AdResult that holds the loaded NativeAdNode for a listener.
 */
package app.download.core;

public final class AdResultWrapper implements AdResult {
    public final NativeAdNode ad;

    public AdResultWrapper(NativeAdNode ad) {
        this.ad = ad;
    }
}
