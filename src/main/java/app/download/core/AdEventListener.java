/*
 * Receives an ad's load, error, click and dismiss events.
 */
package app.download.core;

public interface AdEventListener {

    void onAdLoaded(AdInfo ad);

    void onError(String message);

    void onAdClicked();

    void onAdDismiss();

}
