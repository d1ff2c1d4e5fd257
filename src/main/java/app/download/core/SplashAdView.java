/*
 * Places a splash ad's view into a container and records that it was shown. attach does nothing
 * when the ad or the container is null; otherwise it clears the container, gets the splash view
 * and adds it only when the view has no parent. Only after adding does it call AdRules.recordShow
 * and increment a count in SharedPrefs for this slot and position.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开屏广告视图
 */
public final class SplashAdView extends ViewAttacher {
    public final CSJSplashAd splashAd;
    public final String slotId;
    public final int position;


    public SplashAdView(@Nullable CSJSplashAd splashAd, @NotNull String slotId, int position) {
        KotlinChecks.checkArgumentNotNull(slotId, StringHelper.getString(StringHelper.getString("")));
        this.splashAd = splashAd;
        this.slotId = slotId;
        this.position = position;
    }

    @Override
    public void attach(@Nullable ViewGroup container) {
        CSJSplashAd ad = this.splashAd;
        if (ad != null && container != null) {
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            container.removeAllViews();
            View view = ad.getSplashView();
            KotlinChecks.checkStateNotNull(view, StringHelper.getString(StringHelper.getString("")));
            // A view that already has a parent is left in place and no show is recorded;
            // ViewGroup.addView would throw IllegalStateException for such a view.
            if (view.getParent() != null) {
            } else {
                container.addView(view);
                AdRules.recordShow(this.slotId, this.position);
                // Key combines AdRules.KEY_PREFIX, slotId and position, so each slot and position
                // pair is counted separately; the count is read with default 0, so the first
                // attach stores 1.
                String trackKey = AdRules.KEY_PREFIX + StringHelper.getString(StringHelper.getString("")) + this.slotId + StringHelper.getString(StringHelper.getString("")) + this.position;
                SharedPrefs.putIntPref(trackKey, SharedPrefs.getIntPref(trackKey, 0) + 1);
            }
        }
    }

}
