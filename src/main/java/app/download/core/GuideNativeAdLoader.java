/*
 * Loader for the guide native ad type that makes no SDK request. It is built with an empty config
 * item and keeps the given AdSession. On load it immediately reports the start and then a
 * NativeBottomBanner as the loaded ad.
 */
package app.download.core;

import android.content.Context;

import ddw.paz.log.LocalLogTag;

import org.jetbrains.annotations.NotNull;

@LocalLogTag("GuideNativeAdEngine")
public final class GuideNativeAdLoader extends NativeAdLoader {
    public final AdSession config2;

    public GuideNativeAdLoader(@NotNull Context context, @NotNull AdSession adSession) {
        super(context, new AdConfig2.AdConfigItem());
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(adSession, StringHelper.getString(StringHelper.getString("")));
        this.config2 = adSession;
    }

    @Override
    @NotNull
    public AdType createAd() {
        return AdType.GUIDE_NATIVE;
    }

    @Override
    public void load(@NotNull SmartAdParams sessionInfo, @NotNull AdRequestContext adRequestContext, @NotNull ShowCallback showCallback) {
        KotlinChecks.checkArgumentNotNull(sessionInfo, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(adRequestContext, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(showCallback, StringHelper.getString(StringHelper.getString("")));
        showCallback.onLoadStart();
        boolean enabled = config2.isNative;
        // Succeeds synchronously on every call, so callers receive onLoadStart and onAdLoaded
        // before load returns.
        showCallback.onAdLoaded(new NativeBottomBanner(showCallback));
    }
}
