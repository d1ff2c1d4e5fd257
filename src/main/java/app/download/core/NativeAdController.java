/*
 * Runs a native-ad waterfall for one AdSession and serves cached native ads to later sessions.
 * loadAd tries the configured platform entry at targetIndex, builds the matching loader, applies
 * the AdRules placement, slot and skip checks, and moves on to the next index after a rejection or
 * failure, passing the latest AdError2 along as previous. When the index leaves the list and
 * AdRules finds no other entry, it either reports no fill or falls back to the bottom image
 * loader. A successful load wraps the view provider in a NativeAdNode, may store it in the shared
 * AdCache, and may record a ranking result in AdSmartManager. showCachedAd and dispatchAdNode hand
 * an already cached node to a new session instead of loading one.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import ddw.paz.log.LocalLogTag;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LocalLogTag("NativeAdController")
public final class NativeAdController {
    /**
     * targetIndex is a position in adConfigList, and previous is the error from the attempt
     * before, which some results keep. When downloadDispatcher is non-null, it takes over the move
     * to the next index after a skip, a platform error or a load exception; placement and slot
     * rejections always recurse here directly. shouldApplySmartRanking passes through unchanged on
     * rejections and skips but is forced to false after an error or exception, so ranking results
     * are recorded only for attempts that follow no load failure.
     */
    public static final void loadAd(@Nullable Context ctx, @NotNull AdSession session, @Nullable List<AdConfig2.AdConfigItem> adConfigList, int targetIndex, @Nullable AdError2 previous, @Nullable DownloadDispatcher downloadDispatcher, boolean shouldApplySmartRanking) {
        KotlinChecks.checkNotNullParameter(session, StringHelper.getString(StringHelper.getString("")));
        AdCallback adCallback = session.callback;
        SmartAdParams sessionInfo = session.config;
        String adType = sessionInfo.category;
        String label = sessionInfo.label;
        AdConfig2.AdPlacementConfig adPlacementConfig = session.listener;
        // The cached config must exist; if it is null, a NullPointerException is thrown before
        // anything is reported.
        AdConfig2 app_config = AdConfigManager.getCachedConfig();
        if (app_config == null) {
            KotlinChecks.throwNpe();
            throw null;
        }
        String appId = app_config.getValue(StringHelper.getString(StringHelper.getString("")));
        // The attempted index is stored before the range check, so on the out-of-range branch the
        // state holds that value until a recursive call overwrites it.
        sessionInfo.state = targetIndex;
        // The index runs out of range after the last entry has been tried, for example index 3 in
        // a list of three. A null adConfigList throws here because size() is called on it.
        if (targetIndex < 0 || targetIndex >= adConfigList.size()) {
            // AdRules may point back into the list; -1 means no usable entry is left, which leads
            // to the fallback below.
            int nextIndex = AdRules.findNextIndex(appId, adConfigList, adType);
            if (nextIndex != -1) {
                // This restart passes null as previous, so the carried error chain ends here.
                loadAd(ctx, session, adConfigList, nextIndex, null, downloadDispatcher, shouldApplySmartRanking);
                return;
            }
            AdConfig2 app_config2 = AdConfigManager.getCachedConfig();
            // When the config or its bottomBean is missing, the URL becomes empty and the flag
            // false, which both lead to the no-fill branch.
            AdConfig2.BottomBean bottomConfig = app_config2 == null ? null : app_config2.bottomBean;
            String url = bottomConfig == null ? "" : bottomConfig.nativeBottomImgUrl;
            AdConfig2 app_config3 = AdConfigManager.getCachedConfig();
            AdConfig2.BottomBean bottomBean = app_config3 != null ? app_config3.bottomBean : null;
            boolean enabled = bottomBean == null ? false : bottomBean.isEnableNativeBottom;
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + url + StringHelper.getString(StringHelper.getString("")) + enabled);
            // The fallback needs both the enabled flag and a non-empty URL. Otherwise the callback
            // gets a SUCCESS-coded AdError2 of AdType.UNKNOWN chained to previous, and a no-fill
            // event is reported.
            if (!enabled || TextUtils.isEmpty(url)) {
                AdLogger.info(StringHelper.getString(StringHelper.getString("")) + adType);
                adCallback.onAdLoaded(new AdError2(sessionInfo, AdType.UNKNOWN, AdErrorCode.SUCCESS, StringHelper.getString(StringHelper.getString("")), previous));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
                String.valueOf(targetIndex);
                String message = AdErrorCode.SUCCESS.message;
                AnalyticsEvents.reportNoFill();
                return;
            }
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType);
            SmartAdParams bottomInfo = session.config;
            // Only the fallback loader needs a non-null context; a null one throws here.
            if (ctx == null) {
                KotlinChecks.throwNpe();
                throw null;
            }
            // No platform left: fall back to the configured bottom image ad
            new GuideNativeAdLoader(ctx, session).load(bottomInfo, session.request, new AdEventListener2(session, bottomInfo, previous, adType, label));
            return;
        }
        // A null list element throws rather than being skipped.
        AdConfig2.AdConfigItem item = adConfigList.get(targetIndex);
        if (item == null) {
            KotlinChecks.throwNpe();
            throw null;
        }
        String adClientType = item.name;
        // A null or empty platform name ends the waterfall: a config error is reported and a
        // NAME_EMPTY result is delivered, with no attempt at the next index.
        if (TextUtils.isEmpty(adClientType)) {
            AnalyticsEvents.reportConfigError(adType, StringHelper.getString(StringHelper.getString("")));
            adCallback.onAdLoaded(new AdError2(sessionInfo, AdType.UNKNOWN, AdErrorCode.NAME_EMPTY, StringHelper.getString(StringHelper.getString("")), previous));
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
            AdLogger.info(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")));
            String.valueOf(targetIndex);
            StringHelper.getString(StringHelper.getString(""));
            return;
        }
        // The platform name is stored on the session; the click and show callbacks read it back,
        // from the parent session when one is linked.
        session.tag = adClientType;
        NativeAdLoader loader = null;
        // The name must equal one of four AdType names exactly; any other name leaves loader null.
        if (AdType.TENCENT_NATIVE.mName.equals(adClientType)) {
            loader = new TencentNativeAdEngine(ctx, item);
        } else if (AdType.FEED.mName.equals(adClientType)) {
            loader = new FeedAdLoader(ctx, item);
        } else if (AdType.BANNER.mName.equals(adClientType)) {
            loader = new BannerExpressLoader(ctx, item);
        } else if (AdType.FEED_ENGINE.mName.equals(adClientType)) {
            loader = new FeedAdEngine(ctx, item);
        }
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + adClientType + StringHelper.getString(StringHelper.getString("")) + loader);
        // An unknown platform name also ends the waterfall with NAME_EMPTY, and the message
        // includes the name followed by a quote.
        if (loader == null) {
            AnalyticsEvents.reportConfigError(adType, StringHelper.getString(StringHelper.getString("")));
            adCallback.onAdLoaded(new AdError2(sessionInfo, AdType.UNKNOWN, AdErrorCode.NAME_EMPTY, StringHelper.getString(StringHelper.getString("")) + adClientType + '\'', previous));
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
            AdLogger.info(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + adClientType);
            String.valueOf(targetIndex);
            StringHelper.getString(StringHelper.getString(""));
            return;
        }
        // createAd runs before the rule checks so that every rejection error carries this loader's
        // AdType.
        AdType loaderType = loader.createAd();
        // A rejected placement moves straight to targetIndex + 1 and ignores downloadDispatcher.
        // The rejection uses the constructor without a previous error, so the earlier chain is not
        // carried forward.
        if (!AdRules.canLoadSlot(adType, targetIndex, item.getPriority())) {
            AdError2 rejection = new AdError2(sessionInfo, loaderType, AdErrorCode.PLACEMENT_REJECTED, StringHelper.getString(StringHelper.getString("")));
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
            loadAd(ctx, session, adConfigList, targetIndex + 1, rejection, downloadDispatcher, shouldApplySmartRanking);
            return;
        }
        // Checks the entry's show limit for this app id, placement type and index, and on
        // rejection advances the same way as above.
        if (!AdRules.canShowSlot(appId, item.getLimit(), adType, targetIndex)) {
            AdError2 slotRejection = new AdError2(sessionInfo, loaderType, AdErrorCode.SLOT_REJECTED, StringHelper.getString(StringHelper.getString("")));
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
            loadAd(ctx, session, adConfigList, targetIndex + 1, slotRejection, downloadDispatcher, shouldApplySmartRanking);
            return;
        }
        // A skipped entry is reported as a load failure before the waterfall advances.
        if (AdRules.isSkipped(item)) {
            AdError2 skipRejection = new AdError2(sessionInfo, loaderType, AdErrorCode.SKIPPED, StringHelper.getString(StringHelper.getString("")));
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
            String.valueOf(targetIndex);
            AnalyticsEvents.reportLoadFailure(adType, StringHelper.getString(StringHelper.getString("")));
            int nextIndex2 = targetIndex + 1;
            if (downloadDispatcher == null) {
                loadAd(ctx, session, adConfigList, nextIndex2, skipRejection, downloadDispatcher, shouldApplySmartRanking);
                return;
            } else {
                downloadDispatcher.dispatch(ctx, session, adConfigList, nextIndex2, skipRejection, shouldApplySmartRanking);
                return;
            }
        }
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + adClientType);
        String.valueOf(targetIndex);
        AnalyticsEvents.reportLoadStart(adType, adClientType);
        // The callback captures this attempt's item, index, session and flags, so every event it
        // receives is attributed to this one waterfall step.
        NativeAdLoader.ShowCallback callback = new NativeAdLoader.ShowCallback() {
            @Override
            @LocalLogTag("NativeAdController")
            public void onError(@NotNull AdError2 adError) {
                KotlinChecks.checkNotNullParameter(adError, StringHelper.getString(StringHelper.getString("")));
                DebugLog2.warn(adError.toString());
                // A SUCCESS code arriving here marks the item shown and records a ranking result
                // of 0. The method then still reports a failure and advances to the next index.
                if (adError.errorCode == AdErrorCode.SUCCESS) {
                    AdRules.markShown(item);
                    // adPlacementConfig is required only on this SUCCESS path; a null value throws
                    // here.
                    if (adPlacementConfig == null) {
                        KotlinChecks.throwNpe();
                        throw null;
                    }
                    if (adPlacementConfig.isEnabled() && shouldApplySmartRanking) {
                        // A new AdSmartManager is built for each result from the list size and the
                        // placement's best-line bounds; recordResult gets 0 here and 1 after a
                        // load.
                        new AdSmartManager(adType, adConfigList.size(), adPlacementConfig.adBestLineLow, adPlacementConfig.adBestLineHigh).recordResult(targetIndex, 0, sessionInfo);
                    }
                }
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex + adError);
                AdLogger.info(StringHelper.getString(StringHelper.getString("")) + adError.getLabel() + StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
                String.valueOf(targetIndex);
                String errorMessage = adError.toString();
                String adUnitId = item.adUnitId;
                SmartAdParams config = session.config;
                AnalyticsEvents.reportLoadFailure(adType, errorMessage);
                String.valueOf(targetIndex);
                String adUnitId2 = item.adUnitId;
                SmartAdParams config2 = session.config;
                AnalyticsEvents.reportPlatformFailure(adType, adClientType);
                // The next attempt runs with ranking turned off.
                if (downloadDispatcher == null) {
                    loadAd(ctx, session, adConfigList, targetIndex + 1, adError, downloadDispatcher, false);
                } else {
                    downloadDispatcher.dispatch(ctx, session, adConfigList, targetIndex + 1, adError, false);
                }
            }

            @Override
            public void onAdLoaded(@NotNull AdViewProvider adViewProvider) {
                KotlinChecks.checkNotNullParameter(adViewProvider, StringHelper.getString(StringHelper.getString("")));
                // The item is marked loaded before the node is built and delivered.
                AdRules.markLoaded(item);
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
                String.valueOf(targetIndex);
                String adUnitId = item.adUnitId;
                SmartAdParams config = session.config;
                AnalyticsEvents.reportLoadSuccess(adType, adClientType);
                NativeAdNode nativeAd = new NativeAdNode(adType, label, loaderType, item.adUnitId, adViewProvider, session.request, null);
                // Binding the session to the provider lets dispatchAdNode later find the original
                // session through viewProvider.config.
                adViewProvider.setConfig(session);
                // The loaded node is delivered through the callback's onAdError method.
                session.callback.onAdError(nativeAd);
                AdConfig2.AdConfigItem configItem = item;
                KotlinChecks.checkNotNullParameter(configItem, StringHelper.getString(StringHelper.getString("")));
                String itemName = configItem.name;
                // When the item name contains the keyword, caching and the extra event report are
                // skipped.
                boolean matched = false;
                if (itemName != null) {
                    String keyword = StringHelper.getString(StringHelper.getString(""));
                    KotlinChecks.checkNotNullExpressionValue(itemName, StringHelper.getString(""));
                    KotlinChecks.checkNotNullExpressionValue(keyword, StringHelper.getString(""));
                    if (StringUtilsKt.indexOf2(itemName, keyword, 0, false) >= 0) {
                        matched = true;
                    }
                }
                if (!matched) {
                    // Only sessions whose size is 2 store the node in the shared cache.
                    if (session.size == 2) {
                        AdCache instance = AppContextHolder.getInstance();
                        int i = targetIndex;
                        if (instance == null) {
                            // A missing cache instance throws instead of skipping the store.
                            throw null;
                        }
                        // The cache keeps at most 20 ads per placement
                        if (i >= 0 && i <= 19) {
                            String unitId = nativeAd.adUnitId;
                            // Locking on AdCache.class makes the lookup and lazy creation of the
                            // per-unit array one step, so two loads for the same unit cannot each
                            // create and put their own array.
                            synchronized (AdCache.class) {
                                AdNode[] nodes = instance.nodeQueue.get(unitId);
                                // Arrays are created on first use, one per ad unit id. For
                                // example, a load at index 3 for a unit writes nodes[3] and
                                // replaces any node already in that slot.
                                if (nodes == null) {
                                    nodes = new AdNode[20];
                                    instance.nodeQueue.put(unitId, nodes);
                                }
                                // This keeps the write in bounds if the unit's array already in
                                // nodeQueue has fewer than 20 slots.
                                if (i < nodes.length) {
                                    String simpleName = nativeAd.adSlot.mName;
                                    AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")), unitId, simpleName, "");
                                    nodes[i] = nativeAd;
                                }
                            }
                        }
                    }
                    StringHelper.getString(StringHelper.getString(""));
                    String.valueOf(targetIndex);
                    String str5 = item.adUnitId;
                    SmartAdParams sessionInfo2 = session.config;
                    AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")), adType, adClientType, "");
                }
                if (adPlacementConfig == null) {
                    KotlinChecks.throwNpe();
                    throw null;
                }
                // Records a successful load as result 1 for this index when ranking applies.
                if (adPlacementConfig.isEnabled() && shouldApplySmartRanking) {
                    new AdSmartManager(adType, adConfigList.size(), adPlacementConfig.adBestLineLow, adPlacementConfig.adBestLineHigh).recordResult(targetIndex, 1, sessionInfo);
                }
            }

            @Override
            public void onAdClose() {
                // A close only reports an analytics event; the session callback is not told.
                String.valueOf(targetIndex);
                String adUnitId = item.adUnitId;
                AnalyticsEvents.reportAdClosed(adType, adClientType);
            }

            @Override
            public void onAdClicked() {
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
                AdSession clickedSession = session;
                // When dispatchAdNode has linked a parent session to a reused cached node, the
                // click is credited to and forwarded to that parent, which is the session now
                // showing the ad.
                AdSession parent = clickedSession.parent;
                if (parent != null) {
                    clickedSession = parent;
                }
                String.valueOf(targetIndex);
                String adUnitId = item.adUnitId;
                AnalyticsEvents.reportClick(adType, clickedSession.tag);
                String.valueOf(targetIndex);
                String adUnitId2 = item.adUnitId;
                AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")), adType, clickedSession.tag, "");
                clickedSession.callback.onAdClicked();
            }

            @Override
            public void onShow() {
                // Show events use the same parent redirection but only reach analytics.
                AdSession shownSession = session;
                AdSession parent = shownSession.parent;
                if (parent != null) {
                    shownSession = parent;
                }
                StringHelper.getString(StringHelper.getString(""));
                String.valueOf(targetIndex);
                String adUnitId = item.adUnitId;
                AnalyticsEvents.reportShow(adType, shownSession.tag);
            }
        };
        // Only exceptions thrown synchronously by load are caught here; failures reported later
        // come through onError.
        try {
            loader.load(sessionInfo, session.request, callback);
            return;
        } catch (Exception e) {
            DebugLog2.error(StringHelper.getString(StringHelper.getString("")) + e);
            AdLogger.info(StringHelper.getString(StringHelper.getString("")) + e + StringHelper.getString(StringHelper.getString("")) + adType + StringHelper.getString(StringHelper.getString("")) + targetIndex);
            String.valueOf(targetIndex);
            AnalyticsEvents.reportLoadFailure(adType, StringHelper.getString(StringHelper.getString("")));
            // Unlike the rejection errors, this one keeps previous in the chain.
            AdError2 loadError = new AdError2(sessionInfo, loaderType, AdErrorCode.LOAD_EXCEPTION, StringHelper.getString(StringHelper.getString("")), previous);
            int nextIndex3 = targetIndex + 1;
            if (downloadDispatcher == null) {
                loadAd(ctx, session, adConfigList, nextIndex3, loadError, downloadDispatcher, false);
            } else {
                downloadDispatcher.dispatch(ctx, session, adConfigList, nextIndex3, loadError, false);
            }
        }
    }

    /**
     * Returns true when adNode was delivered to adCallback, so the caller need not load. A session
     * of size 1 takes ownership: the node is removed from the cache and rebound to the new
     * session. A session of size 2 receives the node as is. A null node or any other size returns
     * false.
     */
    public static final boolean dispatchAdNode(@Nullable String platformName, @NotNull AdCallback adCallback, @NotNull AdSession adSession, @Nullable AdNode adNode) {
        KotlinChecks.checkNotNullParameter(adCallback, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkNotNullParameter(adSession, StringHelper.getString(StringHelper.getString("")));
        if (adNode != null && adSession.size == 1) {
            AppContextHolder.getInstance().removeAd(platformName, adNode);
            // The cast assumes a NativeAdNode; any other AdNode type throws ClassCastException.
            NativeAdNode nativeAdNode = (NativeAdNode) adNode;
            SmartAdParams sessionInfo = adSession.config;
            AdViewProvider adViewProvider = nativeAdNode.viewProvider;
            // The provider's old session must be read before setConfig overwrites it with
            // adSession; otherwise the link below would point the new session at itself.
            AdSession cachedSession = adViewProvider == null ? null : adViewProvider.config;
            AdViewProvider adViewProvider2 = nativeAdNode.viewProvider;
            if (adViewProvider2 != null) {
                adViewProvider2.setConfig(adSession);
            }
            if (cachedSession != null) {
                // A session without config throws here even though only cachedSession is used
                // below.
                if (sessionInfo == null) {
                    KotlinChecks.throwNpe();
                    throw null;
                }
                // This link makes the loadAd callbacks route clicks and show reports from the
                // original load to the session that reuses the node.
                cachedSession.parent = adSession;
            } else {
                // Logs an error when the provider had no session bound; the node is still
                // delivered.
                DebugLog2.error(StringHelper.getString(StringHelper.getString("")));
            }
            adCallback.onAdError(nativeAdNode);
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            AnalyticsEvents.reportCachedAdUsed(platformName, adNode.adSlot.mName);
            return true;
        } else if (adNode != null && adSession.size == 2) {
            adCallback.onAdError((NativeAdNode) adNode);
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            return true;
        } else if (adSession.size != 3) {
            return false;
        } else {
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            return false;
        }
    }

    /**
     * Looks up the node cached for platformName at index i and delegates delivery; a missing or
     * non-native node becomes null, which makes dispatchAdNode return false.
     */
    public static final boolean showCachedAd(@Nullable String platformName, @NotNull AdCallback adCallback, @NotNull AdSession adSession, int i) {
        KotlinChecks.checkNotNullParameter(adCallback, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkNotNullParameter(adSession, StringHelper.getString(StringHelper.getString("")));
        AdNode cachedNode = AppContextHolder.getInstance().getAd(platformName, i);
        NativeAdNode nativeAdNode;
        // Only native ad nodes carry this form type flag
        if (cachedNode != null && (cachedNode.getFormType() & 0x10000000) == 268435456) {
            try {
                nativeAdNode = (NativeAdNode) cachedNode;
            } catch (Throwable unused) {
                nativeAdNode = null;
            }
        } else {
            nativeAdNode = null;
        }
        return dispatchAdNode(platformName, adCallback, adSession, nativeAdNode);
    }
}
