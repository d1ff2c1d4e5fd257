/*
 * Receives the SDK's load results for a full-screen video request and turns them into calls on the
 * app's listener. On failure it maps the SDK code to an AdErrorCode, builds an AdError2 tagged
 * with the request params and the adapter's ad type, keeps the raw code as its label, and reports
 * it. On success it stores the ad on the adapter, attaches an interaction listener that forwards
 * playback events, and hands the app listener a wrapper around the ad. Cache notifications are
 * only logged.
 */
package app.download.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.jetbrains.annotations.NotNull;

public final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    @Override
    public void onError(final int code, final @NotNull String message) {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + code + StringHelper.getString(StringHelper.getString("")) + message);
        AdError2 error;
        // -8 maps to TIMEOUT, -2 to NETWORK_ERROR, 20001 to NO_FILL and 40004 to CONFIG_ERROR;
        // every other code becomes UNKNOWN_ERROR. For example, code 20001 gives NO_FILL with label
        // "20001".
        switch (code) {
            case -8:
                error = new AdError2(this.adParams, this.adapter.getAdType(), AdErrorCode.TIMEOUT, StringHelper.getString(StringHelper.getString("")));
                break;
            case -2:
                error = new AdError2(this.adParams, this.adapter.getAdType(), AdErrorCode.NETWORK_ERROR, StringHelper.getString(StringHelper.getString("")));
                break;
            case 20001:
                error = new AdError2(this.adParams, this.adapter.getAdType(), AdErrorCode.NO_FILL, StringHelper.getString(StringHelper.getString("")));
                break;
            case 40004:
                error = new AdError2(this.adParams, this.adapter.getAdType(), AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString("")));
                break;
            default:
                error = new AdError2(this.adParams, this.adapter.getAdType(), AdErrorCode.UNKNOWN_ERROR, StringHelper.getString(StringHelper.getString("")));
        }

        final AdError2 err = error;
        // The label keeps the exact numeric SDK code as text, since several codes can fold into
        // the same coarse error code.
        err.label = String.valueOf(code);
        this.adListener.onAdError(err);
    }

    @Override
    public void onFullScreenVideoAdLoad(final @NotNull TTFullScreenVideoAd ad) {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        // The ad is stored on the adapter before the interaction listener is attached, so later
        // playback callbacks reach it through this listener.
        this.adapter.fullScreenAd = ad;
        ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        TTFullScreenVideoAd loadedAd = this.adapter.fullScreenAd;
        // The wrapper is built from the adapter's field rather than the parameter. The listener is
        // notified only when that field is non-null.
        if (loadedAd != null) {
            this.adListener.onAdLoaded(new FullScreenVideoAdWrapper(loadedAd));
        }
    }

    @Override
    public void onFullScreenVideoCached(final @NotNull TTFullScreenVideoAd ad) {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + ad);
    }

    @Override
    public void onFullScreenVideoCached() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
    }

    /**
     * The owning adapter, the request params and the app listener are fixed at construction and
     * shared with the interaction listener.
     */
    public final FullScreenVideoAdapter adapter;
    public final SmartAdParams adParams;
    public final BaseAdController.AdEventListener adListener;

    public FullScreenLoadListener(final FullScreenVideoAdapter adapter, final SmartAdParams adParams, final BaseAdController.AdEventListener listener) {
        super();
        this.adapter = adapter;
        this.adParams = adParams;
        this.adListener = listener;
    }
}
