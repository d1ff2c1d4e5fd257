/*
 * Receives the video lifecycle callbacks of an interstitial ad and only writes a debug log line
 * for each one; it keeps no state and forwards nothing.
 */
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;

public final class VideoAdListener implements UnifiedInterstitialMediaListener {
  @Override
  public void onVideoInit() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoLoading() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoReady(long l) {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoStart() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoPause() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoComplete() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoError(@NotNull AdError adError) {
    // The error is only checked for null; its contents are not logged.
    KotlinChecks.checkArgumentNotNull(adError, StringHelper.getString(StringHelper.getString("")));
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoPageOpen() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }

  @Override
  public void onVideoPageClose() {
    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
  }
}
