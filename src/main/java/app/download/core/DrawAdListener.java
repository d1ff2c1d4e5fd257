/*
 * Forwards each interaction callback of a KsDrawAd to the matching notify method on DrawAdAdapter,
 * one for one, with no state of its own.
 */
package app.download.core;

import com.kwad.sdk.api.KsDrawAd;

public class DrawAdListener implements KsDrawAd.AdInteractionListener {
    public final DrawAdAdapter adapter;

    public DrawAdListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        this.adapter.notifyOnClickAd();
    }

    @Override
    public void onAdShow() {
        this.adapter.notifyOnShowAd();
    }

    @Override
    public void onVideoPlayEnd() {
        this.adapter.notifyOnVideoComplete();
    }

    @Override
    public void onVideoPlayError() {
        // The play error callback carries no details, so a fixed code 80004 and a message from
        // StringHelper are passed on instead.
        this.adapter.notifyOnVideoError(80004, StringHelper.getString(""));
    }

    @Override
    public void onVideoPlayPause() {
        this.adapter.notifyOnVideoPause();
    }

    @Override
    public void onVideoPlayResume() {
        this.adapter.notifyOnVideoResume();
    }

    @Override
    public void onVideoPlayStart() {
        this.adapter.notifyOnVideoStart();
    }
}
