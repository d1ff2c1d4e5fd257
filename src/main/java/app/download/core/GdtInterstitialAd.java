/*
 * Task that wraps a unified interstitial ad, which the constructor requires to be non-null, and
 * shows it on the activity ActivityTracker4 reports as resumed.
 */
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.jetbrains.annotations.NotNull;

public final class GdtInterstitialAd extends BaseTask2 {

    public final UnifiedInterstitialAD ad;

    public GdtInterstitialAd(@NotNull UnifiedInterstitialAD ad) {
        KotlinChecks.checkArgumentNotNull(ad, StringHelper.getString(StringHelper.getString("")));
        this.ad = ad;
    }

    @Override
    public int getFlags() {
        // Constant flag set returned in place of the value inherited from BaseTask2.
        return 536871040;
    }

    @Override
    public void run() {
        ad.show(ActivityTracker4.getResumedActivity());
    }
}
