/*
 * Task that shows a KsInterstitialAd on the currently resumed activity, or only writes a log line
 * when no usable activity exists.
 */
package app.download.core;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import org.jetbrains.annotations.NotNull;

public final class KsInterstitialWrapper extends BaseTask2 {
  public final KsInterstitialAd ksAd;

  public KsInterstitialWrapper(@NotNull KsInterstitialAd ksAd) {
    super();
    KotlinChecks.checkArgumentNotNull(ksAd, StringHelper.getString(StringHelper.getString("")));
    this.ksAd = ksAd;
  }

  @Override
  public void run() {
    // The resumed activity is fetched again after this check, re-checked for null, and fetched a
    // third time for showInterstitialAd.
    if (ActivityTracker4.getResumedActivity() != null) {
      Activity activity = ActivityTracker4.getResumedActivity();
      if (activity == null) {
        KotlinChecks.throwJavaNpe();
      }

      // A finishing activity falls through to the final log line without showing the ad.
      if (!activity.isFinishing()) {
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
        // Default play settings from an empty builder.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        this.ksAd.showInterstitialAd(ActivityTracker4.getResumedActivity(), config);
        return;
      }
    }

    DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
  }
}
