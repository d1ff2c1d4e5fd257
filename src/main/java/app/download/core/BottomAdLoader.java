/*
 * Ad controller that serves the bottom interstitial from the cached AdConfig2 instead of a network
 * call. loadAd fails with NO_FILL when no config is cached, the bottom bean is missing or
 * disabled, or its image URL is empty. Otherwise it hands the same listener a BottomInterstitialAd
 * for that URL.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

public final class BottomAdLoader extends BaseAdController {

    public BottomAdLoader(Context context) {
        super(context, null);
    }

    @Override
    public AdType getAdType() {
        return AdType.DEFAULT;
    }

    @Override
    public void loadAd(SmartAdParams params, AdEventListener listener) {
        AdConfig2 config = AdConfigManager.getCachedConfig();
        AdConfig2.BottomBean bottomBean = config == null ? null : config.bottomBean;
        // All three conditions are checked before use, so a partly filled config fails cleanly
        // instead of loading a blank ad.
        if (bottomBean == null || !bottomBean.isEnableInterBottom || TextUtils.isEmpty(bottomBean.interBottomImgUrl)) {
            listener.onAdError(new AdError2(params, getAdType(), AdErrorCode.NO_FILL, StringHelper.getString(StringHelper.getString(""))));
            return;
        }
        listener.onAdLoaded(new BottomInterstitialAd(bottomBean.interBottomImgUrl, listener));
    }
}
