// Stand-in for the GDT mediation adapter's interstitial video listener (ad service, not rebuilt): no interstitial ever loads (no fill), so it has no video event to pass on.
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class MediaListener implements UnifiedInterstitialMediaListener {
    public final InterstitialAdFunction function;

    public MediaListener(InterstitialAdFunction function) {
        this.function = function;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long duration) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }
}
