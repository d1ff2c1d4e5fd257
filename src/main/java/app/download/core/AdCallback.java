/*
 * Three notifications an ad source delivers to its caller: loaded, error and clicked.
 */
package app.download.core;

public interface AdCallback {

    void onAdLoaded(AdError2 ad);

    void onAdError(NativeAdNode error);

    void onAdClicked();
}
