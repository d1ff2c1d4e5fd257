package app.download.core;

/** Hears a screen's native ad request (MeFragAdListener): the ad, its click, or why none came. */
public interface AdResultListener {
    void onAdLoaded(AdResult result);

    void onAdClicked();

    void onError(String message);
}
