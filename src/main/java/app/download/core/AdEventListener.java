package app.download.core;

public interface AdEventListener {

    void onAdLoaded(LoadedAd ad);

    void onError(String message);

    void onAdClicked();

    void onAdDismiss();

}
