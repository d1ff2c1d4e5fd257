/*
 * Receives a loaded ad result, click notices, or a failure described as text.
 */
package app.download.core;

public interface AdResultListener {
    void onAdLoaded(AdResult result);

    void onAdClicked();

    void onError(String message);
}
