/*
 * Dispatches an ad request for a session by first trying to show a cached ad for the session's
 * category, and only when nothing cached was shown running a full load through NativeAdController,
 * with itself passed as the dispatcher.
 */
package app.download.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoader2 implements DownloadDispatcher {
    @Override
    public void dispatch(@Nullable Context context, @NotNull AdSession session,
                        @Nullable List<AdConfig2.AdConfigItem> configList, int priority,
                        @Nullable AdError2 error, boolean isRetry) {
        // Rejects a null session up front, because its config and callback are read right after.
        KotlinChecks.checkArgumentNotNull(session, StringHelper.getString(StringHelper.getString("")));
        SmartAdParams sessionInfo = session.config;
        AdCallback callback = session.callback;

        // 优先检查是否有缓存的广告可以显示
        boolean shownCached = NativeAdController.showCachedAd(sessionInfo.category, callback, session, priority);
        if (shownCached) return;

        // 如果没有缓存，则加载广告
        NativeAdController.loadAd(context, session, configList, priority, error, this, isRetry);
    }
}
