/*
 * Forwards playback events from a loaded full-screen video ad to the event listener held by the
 * load listener that created it. Close, show and bar click each map to one listener callback,
 * while skip and completion are ignored. On show it also reports a show event carrying the
 * request's category and the full-screen video type name.
 */
package app.download.core;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenLoadListener loadListener;

    public FullScreenInteractionListener(final FullScreenLoadListener loadListener) {
        super();
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClose() {
        this.loadListener.adListener.onAdClosed();
    }

    @Override
    public void onAdShow() {
        // The app's listener is told about the show before the analytics report is sent.
        this.loadListener.adListener.onShow();
        final String category = this.loadListener.adParams.category;
        final BaseAdController adapter = this.loadListener.adapter;
        final String typeName = AdType.FULL_SCREEN_VIDEO.mName;
        final String adUnitId = adapter.listener.adUnitId;
        AnalyticsEvents.reportShow(category, typeName);
    }

    @Override
    public void onAdVideoBarClick() {
        this.loadListener.adListener.onAdClicked();
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }
}
