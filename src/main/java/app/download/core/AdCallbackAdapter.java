/*
 * Implements AdCallback with empty handlers: the loaded and error callbacks only check that their
 * argument is non-null through KotlinChecks, and the click callback does nothing.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

/**
 * 回调适配器
 */
public final class AdCallbackAdapter implements AdCallback {
    @Override
    public void onAdLoaded(@NotNull AdError2 adData) {
        KotlinChecks.checkArgumentNotNull(adData, StringHelper.getString(StringHelper.getString("")));
    }

    @Override
    public void onAdError(@NotNull NativeAdNode error) {
        KotlinChecks.checkArgumentNotNull(error, StringHelper.getString(StringHelper.getString("")));
    }

    @Override
    public void onAdClicked() {
    }
}
