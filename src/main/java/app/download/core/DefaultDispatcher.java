/*
 * Tries to show a cached ad for the request's category first, and falls back to
 * NativeAdController.loadAd only when nothing was shown.
 */
package app.download.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 默认的分发器实现。
 */
public final class DefaultDispatcher implements DownloadDispatcher {
    @Override
    public void dispatch(@Nullable Context context,
                         @NotNull AdSession request,
                         @Nullable List<AdConfig2.AdConfigItem> forcedSlotIds,
                         int user_code,
                         @Nullable AdError2 cid,
                         boolean isChi) {

        // 先尝试从缓存中展示广告
        boolean isShow = NativeAdController.showCachedAd(request.config.category,
                request.callback, request, -1);

        // 若未命中缓存，则加载广告
        if (!isShow) {
            // Reached only when showCachedAd returned false. All dispatch arguments pass through
            // unchanged, with null supplied for the loader's sixth parameter.
            NativeAdController.loadAd(context, request, forcedSlotIds, user_code, cid, null, isChi);
        }

    }


}
