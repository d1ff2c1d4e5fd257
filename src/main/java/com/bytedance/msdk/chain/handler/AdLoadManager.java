/*
 * Drives one ad-slot load as a tiered waterfall: ad configs are grouped by level, the level keys
 * are sorted, and levels are started in that order, each with its own timeout message posted to a
 * Handler on ThreadHelper's looper. handle() seeds all shared state from the chain's
 * AdLoadController and either passes the chain on to bidding, whose result lands in
 * onRequestResult, or starts index 0 directly. Each ad of a started level is loaded on a
 * background task through a four-step LoadFlow whose results come back through onAdSuccess and
 * onAdError, which count the ad down in the Waterfall and move to the next level once its level
 * has none left. Timeouts, bid results and ad callbacks all pass through tryFallback, which
 * decides whether the load is complete, failed or should keep advancing. A winning bid regroups
 * the levels from the bid's ads and restarts the waterfall from its first index.
 */
package com.bytedance.msdk.chain.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import app.download.core.StringHelper;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.AdnLoadRecord;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.common.AdInfoUtils;
import com.bytedance.msdk.helper.CollectionUtils;
import com.bytedance.msdk.common.IntegerCache;
import com.bytedance.msdk.waterfall.dispatch.AdDispatcher;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.bidding.BidEngine;
import com.bytedance.msdk.core.bidding.BidEngineProvider;
import com.bytedance.msdk.core.bidding.BidRequest;
import com.bytedance.msdk.core.bidding.BidResult;
import com.bytedance.msdk.core.bidding2.BidResultLoader;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.core.settings.DailyCountUtils;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.core.tt.DefaultStatsCache;
import com.bytedance.msdk.core.util.AdUtils;
import com.bytedance.msdk.core.util.LevelUtils;
import com.bytedance.msdk.flow.callback.adapter.AdLoadListener;
import com.bytedance.msdk.flow.chain.step.AdapterLoadStep;
import com.bytedance.msdk.flow.chain.step.CacheCheckStep;
import com.bytedance.msdk.chain.handler2.LoadFlow;
import com.bytedance.msdk.flow.chain.step.LoadStep;
import com.bytedance.msdk.flow.chain.step.ParamCheckStep;
import com.bytedance.msdk.flow.chain.step.ResultCallbackStep;
import com.bytedance.msdk.flow.group.GroupUtils;
import com.bytedance.msdk.flow.group.LoadedAdUtils;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;
import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.adflow.Waterfall;
import com.bytedance.msdk.bidding.filter.BidderFilter;
import com.bytedance.msdk.flow.strategy.delay.DelaySchedulers;
import com.bytedance.msdk.bidding.filter.task.FlaggedRunnable;
import com.bytedance.msdk.bidding.filter.task.Scheduler;
import com.bytedance.msdk.flow.strategy.skip.FinishChecker;
import com.bytedance.msdk.flow.strategy.skip.FinishCheckers;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts both as a chain handler (handle, startBidding, retry) and as the adapter load listener
 * passed into AdapterLoadParams, so adapter results arrive back on this same instance.
 */
public class AdLoadManager implements Handler2, AdLoadListener {

    public AdSlotConfig adConfig;
    public long startTime;
    /**
     * Level key to the ads of that level; built from the config in handle() and rebuilt from the
     * bid winners in onRequestResult, so later lookups see the regrouped map.
     */
    public Map<Integer, List<AdInfo2>> groupedAds;
    public AdSlot2 adRequest;
    public String slotId;
    /**
     * Per-load waterfall bookkeeping taken from the controller: levels loading or timed out, ads
     * remaining per level, bid state and overall timeout.
     */
    public Waterfall loadState;
    /**
     * Latest delay task from scheduleNext; a lost bid runs it at once through runNow so the
     * waterfall does not wait out the delay.
     */
    public Scheduler timeoutTask;
    /**
     * Level keys in LevelUtils order; the index passed through loadIndex, tryLoadIndex and
     * getNextIndex is a position in this list, not a level value.
     */
    public List<Integer> sortedKeys;
    public AdLoadController requestHolder;
    /**
     * Winning ads of the latest successful bid, replaced as a whole per result; BidderFilter reads
     * it to tell whether a type-zero callback still belongs to the current winners. The
     * copy-on-write list lets those reads iterate while a bid result replaces its contents.
     */
    public final List<AdInfo2> cachedAds = new CopyOnWriteArrayList<>();
    /**
     * Set when tryFallback fails the load at the overall timeout and cleared by reset(); isBusy
     * reads it.
     */
    public boolean timedOut = false;
    /**
     * Receives every timeout message (what 1 to 6) and routes it to handleMessage2 on the looper's
     * thread.
     */
    public Handler mainHandler;

    public AdLoadManager() {
        // When no looper exists yet, the handler thread is started first, so in both branches the
        // Handler is built on ThreadHelper's looper and routes to handleMessage2.
        Looper looper = ThreadHelper.getHandlerLooper();
        if (looper != null) {
            mainHandler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    handleMessage2(msg);
                }
            };
        } else {
            ThreadHelper.initHandlerThread();
            mainHandler = new Handler(ThreadHelper.getHandlerLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    handleMessage2(msg);
                }
            };
        }
    }

    /**
     * Used by the Runnable in requestAsync; it reads the field when the task runs, so it sees the
     * slot stored by handle().
     */
    public static AdSlot2 getAdRequest(AdLoadManager adLoadManager) {
        return adLoadManager.adRequest;
    }

    /**
     * Used by the Runnable built in scheduleNext to start the following index once the delay has
     * passed.
     */
    public static void loadAt(AdLoadManager adLoadManager, int i) {
        adLoadManager.loadIndex(i);
    }

    /**
     * Calls handleMessage2 directly rather than posting to mainHandler, so the message is handled
     * on the caller's thread with no delay.
     */
    public static void dispatchMessage(AdLoadManager adLoadManager, Message message) {
        adLoadManager.handleMessage2(message);
    }

    /**
     * Forwards a bid result to the private onRequestResult, the same path the bid engine callbacks
     * use.
     */
    public static void handleResult(AdLoadManager adLoadManager, AdSlot2 adSlot, List list, BidResult bidResult) {
        adLoadManager.onRequestResult(adSlot, list, bidResult);
    }

    public static AdLoadController getRequestHolder(AdLoadManager adLoadManager) {
        return adLoadManager.requestHolder;
    }

    @Override
    public void retry() {
        Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(this.adConfig) + StringHelper.getString(""));
        stop();
    }

    public void reset() {
        // Ends the load as complete: clears timedOut so isBusy returns to its non-timeout rule,
        // then tells the controller the load is done. Every exit of tryFallback that keeps the
        // loaded ads goes through here.
        this.timedOut = false;
        this.requestHolder.completeLoad();
    }

    /**
     * Notifies the request holder that this load attempt has expired.
     */
    public void stop() {
        this.requestHolder.notifyExpired();
    }

    @Override
    public void handle(Handler2.Chain chain) {
        // Must run before any other method: it stores the controller, config, slot and level
        // layout that everything else reads. The Handler is registered with the controller before
        // any message is posted.
        requestHolder = chain.request();
        requestHolder.setHandler(mainHandler);
        loadState = requestHolder.getWaterfall();
        adConfig = requestHolder.getAdRequest();
        adRequest = requestHolder.getAdSlotValue();
        slotId = adRequest.getAdUnitId();
        groupedAds = adConfig.getItemsByGroup();
        // The keys are copied into a fresh list, and the sort's result is not used, so LevelUtils
        // orders this list itself; index 0 in loadIndex is the first key in that order.
        sortedKeys = new ArrayList<>();
        sortedKeys.addAll(groupedAds.keySet());
        LevelUtils.sort(sortedKeys);
        loadState.setLevels(sortedKeys);
        loadState.setMaxAdCount(adConfig.getTierCount());
        List<AdInfo2> serverBidAds = GroupUtils.getServerBiddingAds(adConfig.getItemList());
        List<AdInfo2> clientBidAds = GroupUtils.getClientBiddingAds(adConfig.getItemList());
        // A null list from GroupUtils is stored as a bid count of 0.
        loadState.setServerBidCount(serverBidAds == null ? 0 : serverBidAds.size());
        loadState.setClientBidCount(clientBidAds == null ? 0 : clientBidAds.size());
        if (mainHandler != null) {
            // total load timeout
            mainHandler.sendEmptyMessageDelayed(6, adConfig.getTimeoutMillis());
        }
        // The ad request event is reported only when bidding is not skipped; its flag is true when
        // the controller is not in no-fill mode.
        if (!requestHolder.isSkipBidding()) {
            AdEventReporter.reportAdRequest(adRequest,
                    String.valueOf(adConfig.getWaterfallId()),
                    !requestHolder.isNoFill()
                    , requestHolder.getStrategy().traceId, 0, null);
        }
        // With bidding on, the chain moves on to the bidding handler and no level starts here;
        // loading begins from onRequestResult once a bid result arrives.
        if (adConfig.isBidFlag()) {
            chain.proceed(chain.request());
        } else {
            if (Logger2.isLoggingEnabled()) {
                Logger2.logInfo(StringHelper.getString(""),
                        UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + adConfig.getTierCount());
            }
            // 走瀑布流
            loadIndex(0);
        }
        // The config refresh request is made after loading has been started, on either path.
        ConfigRequester.getInstance(AdManager.getAppContext()).doRequest(1);
    }

    /**
     * Schedules loading of the next index after the delay DelaySchedulers picks for this config.
     * Each call replaces timeoutTask, so only the latest task can be run early by a lost bid.
     * Example: tryIndex 2 schedules loadIndex(3).
     */
    public void scheduleNext(int tryIndex) {
        timeoutTask = DelaySchedulers.create(adConfig);
        timeoutTask.schedule(mainHandler, adConfig, new FlaggedRunnable(adConfig, new Runnable() {
            @Override
            public void run() {
                AdLoadManager.loadAt(AdLoadManager.this, tryIndex + 1);
            }
        }));
    }

    private void loadIndex(int index) {
        // A negative index is getNextIndex's not-found result, so it is dropped here.
        if (index < 0) {
            return;
        }
        // At a parallel start, getSafeLoadCount consecutive indices are tried at once; e.g. index
        // 0 with count 3 tries 0, 1 and 2, each still checking its own range and loading state.
        if (GroupUtils.isParallelStart(index, sortedKeys)) {
            int callbackCount = adConfig.getSafeLoadCount();
            Logger2.logInfo(StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + index +
                            StringHelper.getString("") + callbackCount);
            for (int count = 0; count < callbackCount; count++) {
                tryLoadIndex(index + count);
            }
        } else {
            tryLoadIndex(index);
        }
    }

    private void tryLoadIndex(int index) {
        // A finished, busy or stopped load must not start more levels; tryNextAd is checked before
        // starting one, so a load that can already end is closed instead of widened.
        if (requestHolder.isFinished() || isBusy()) {
            Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString(""));
            return;
        }
        if (requestHolder.isStopped()) {
            Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString(""));
            return;
        }

        if (!tryNextAd()) {
            if (index < sortedKeys.size()) {
                // Despite the variable name, this is the level key stored at this position.
                int bestScore = sortedKeys.get(index);
                if (!loadState.isLevelLoading(bestScore)) {
                    // A client bidding level whose bid status is still -1 (requestBidding sets 0
                    // once a bid is sent) gets a bid request instead of a level start, and the
                    // next index starts only after the scheduled delay, or sooner if the bid is
                    // lost.
                    if (GroupUtils.isClientBiddingLevel(bestScore) && loadState.getBidStatus() == -1) {
                        Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString(""));
                        requestAsync(groupedAds.get(bestScore));
                        scheduleNext(index);
                    } else {
                        // Other levels are marked loading before their timeout and loads are
                        // posted, so a repeat visit takes the already-loading branch. Bidding
                        // levels do not hold up the waterfall: the next index starts right away.
                        loadState.startLevel(bestScore);
                        scheduleAdMessage(bestScore, index);
                        if (GroupUtils.isServerBiddingLevel(bestScore) || GroupUtils.isClientBiddingLevel(bestScore)) {
                            Logger2.logInfo(StringHelper.getString(""),
                                    UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + index + StringHelper.getString("") + bestScore +
                                            StringHelper.getString(""));
                            loadIndex(index + 1);
                        }
                    }
                } else {
                    // 已经在加载，使用下一个等级
                    loadIndex(index + 1);
                }


            } else {
                // Index past the last level: only logged, no level is started.
                Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + index +
                        StringHelper.getString(""));
            }
        }
    }

    /**
     * Starts loading every ad of the given level and posts the level's timeout message.
     */
    private void scheduleAdMessage(int level, int index) {
        // Reads the current grouping, which a bid result may have rebuilt; a level with no ads
        // starts nothing and posts no timeout.
        Map<Integer, List<AdInfo2>> groups = this.groupedAds;
        if (groups == null) {
            return;
        }
        final List<AdInfo2> ads = groups.get(level);
        Logger2.logInfo(StringHelper.getString(""),
                new StringBuilder().append(UrlBuilder.buildUrlFromConfig(adConfig))
                        .append(StringHelper.getString("")).append(index)
                        .append(StringHelper.getString("")).append(level).append(StringHelper.getString(""))
                        .append(ads == null ? 0 : ads.size()).toString());
        if (CollectionUtils.isEmpty(ads)) {
            return;
        }
        // The level size lets the waterfall count how many ads of this level remain, which
        // onAdSuccess and onAdError compare with 0.
        loadState.setLevelSize(level, ads.size());
        // Server bidding levels wait for the server bid timeout, all others for the per-level
        // timeout.
        long delay = GroupUtils.isServerBiddingLevel(level) ? adConfig.getServerBidTimeout() : adConfig.getLevelTimeout();
        Message message = Message.obtain();
        // Type checks go in this order, so a priority level gets what 1 whatever else it is. Only
        // plain levels (what 4) carry the level as obj, which removeStaleMessages uses to remove
        // just that level's timeout; arg1 carries the level for every type.
        if (GroupUtils.isPriorityLevel(level)) {
            message.what = 1;
        } else if (GroupUtils.isServerBiddingLevel(level)) {
            message.what = 2;
        } else if (!GroupUtils.isClientBiddingLevel(level)) {
            message.what = 4;
            message.obj = IntegerCache.valueOf(level);
        } else {
            message.what = 3;
        }
        message.arg1 = level;
        if (mainHandler != null) {
            mainHandler.sendMessageDelayed(message, delay);
        }
        // A non-zero expire interval restarts the single waterfall timer (what 5) on each level
        // start; removing first keeps only one such timer pending.
        long waterfallTimeout = adConfig.getExpireInterval();
        if (waterfallTimeout != 0L && mainHandler != null) {
            mainHandler.removeMessages(5);
            mainHandler.sendEmptyMessageDelayed(5, waterfallTimeout);
        }
        // Each ad loads on its own background task; the loop index is copied into a final local
        // for the Runnable, and every task gets the full list size. A failure to submit one task
        // is logged and the remaining ads are still submitted.
        for (int i = 0; i < ads.size(); i++) {
            try {
                final int position = i;
                ThreadHelper.execute(new Runnable() {
                    @Override
                    public void run() {
                        loadAdapter(ads.get(position), ads.size());
                    }
                });
                // In no-fill mode the controller is marked as loading once tasks are submitted.
                if (requestHolder.isNoFill()) {
                    requestHolder.setLoading(true);
                }
            } catch (Throwable e) {
                LogUtils.logError(e);
            }
        }
    }

    /**
     * Records a pending entry with error code 0 for the adapter, then runs its load as a chain of
     * parameter check, cache check, adapter load and result callback, in that order. Passing this
     * as the listener routes results to onAdSuccess and onAdError; concurrent mode is the opposite
     * of the controller's no-fill flag.
     */
    public void loadAdapter(AdInfo2 info, int levelSize) {
        if (info != null && adRequest != null) {
            recordLoad(info.getAdnSlotId(), info.getSlotId(), info.getRitId(),
                    AdTypeNames.getSubPlatformName(adRequest.getAdType(), info.getBidLevel()), 0,
                    StringHelper.getString(""));
        }
        Logger2.logInfo(StringHelper.getString(""),
                UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + info.toString());
        AdapterLoadParams params = AdapterLoadParams.create(info, this);
        params.setLoadSource(1);
        params.setLoadMode(1);
        params.setLevelSize(levelSize);
        params.setConcurrent(!requestHolder.isNoFill());
        params.setStartTime(SystemClock.elapsedRealtime());
        ArrayList<LoadStep> steps = new ArrayList<>();
        steps.add(new ParamCheckStep());
        steps.add(new CacheCheckStep());
        steps.add(new AdapterLoadStep());
        steps.add(new ResultCallbackStep());
        new LoadFlow(steps).execute(requestHolder, params);
    }

    public void requestAsync(final List<AdInfo2> list) {
        // The bid runs off the calling thread; without a context nothing is sent, though
        // tryLoadIndex has still scheduled the next index.
        final Context contentView = requestHolder.getContext();
        if (contentView == null) {
            return;
        }
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                AdLoadManager.this.requestBidding(contentView, AdLoadManager.getAdRequest(AdLoadManager.this), list, !AdLoadManager.getRequestHolder(AdLoadManager.this).isNoFill());
            }
        });
    }

    /**
     * Sends a bid request for the given ads; the result is handled by {@link #onRequestResult}.
     */
    public void requestBidding(Context activity, AdSlot2 adSlot, List<AdInfo2> adInfos, boolean isConcurrentLoad) {
        // With no bid engine nothing is sent and no result callback follows; bid state 0 marks the
        // bid as in flight.
        BidEngine engine = BidEngineProvider.get();
        if (engine != null) {
            loadState.setBidState(0);
            requestHolder.getStrategy().traceInfo = true;
            BidRequest loader = new BidRequest();
            loader.adSlot = adSlot;
            loader.adList = adInfos;
            loader.slotConfig = adConfig;
            loader.cacheFirst = isConcurrentLoad;
            // The load count falls back to 1 when there is no slot; cacheFirst follows the
            // concurrent-load flag.
            loader.loadCount = adSlot == null ? 1 : adSlot.getAdCount();
            engine.loadBidAds(requestHolder.getAdapterMap(), activity, loader, new BidEngine.Callback() {
                @Override
                public void onResult(BidResult bidResult) {
                    AdLoadManager.this.onRequestResult(adSlot, adInfos, bidResult);
                }
            });
        }
    }

    /**
     * Keeps one record per adapter id in the controller's adapter map: an existing record is
     * updated in place, else a new one is created, so a later success or error overwrites the
     * pending entry from loadAdapter.
     */
    public void recordLoad(String adnId, String slotId, String ritType, String subPlatform, int errorCode, String errorMessage) {
        AdnLoadRecord load = (AdnLoadRecord) requestHolder.getAdapters().get(adnId);
        if (load == null) {
            load = new AdnLoadRecord();
        }
        load.setAdnId(adnId).setSlotId(slotId).setRitType(ritType).setErrorCode(errorCode).setErrorMessage(errorMessage).setSubPlatform(subPlatform);
        requestHolder.getAdapters().put(adnId, load);
    }

    /**
     * Handles every bid outcome, including the null result startBidding passes when no engine
     * exists. A non-empty ad list counts as a win; anything else, null included, is a loss that
     * sends the waterfall on without the bidders. Both branches return early when the load is
     * already finished or expired, which also skips the stats save and config retry at the end.
     */
    private void onRequestResult(AdSlot2 adSlot, List<AdInfo2> adInfos, BidResult bidResult) {
        if (requestHolder != null && bidResult != null && !TextUtils.isEmpty(bidResult.message)) {
            requestHolder.getStrategy().traceId = bidResult.message;
        }
        if (adConfig != null && bidResult != null) {
            adConfig.getExtraParams().put(StringHelper.getString(""), bidResult.extras);
        }
        if (bidResult != null) {
            AdEventReporter.reportAdBid(adSlot, bidResult, loadState.isTimeout() ? 1 : 0);
        }
        if (bidResult != null && !CollectionUtils.isEmpty(bidResult.adList)) {
            // 竞价成功
            loadState.setBidState(1);
            if (requestHolder.isFinished() || requestHolder.isExpired()) {
                return;
            }
            // The winners replace the previous set; only timeouts of what 1 and 4 and the
            // waterfall timer are cancelled, so bidding timeouts (2, 3) and the total timeout (6)
            // stay pending.
            cachedAds.clear();
            cachedAds.addAll(bidResult.adList);
            if (mainHandler != null) {
                mainHandler.removeMessages(1);
                mainHandler.removeMessages(4);
                mainHandler.removeMessages(5);
            }
            AdInfoUtils.prepare(bidResult.adList);
            // The layout is rebuilt from the winners: regrouped by level with the config's sort
            // type, keys re-sorted and handed to the waterfall, so index 0 now means the first
            // level of the new layout.
            groupedAds = GroupUtils.groupByLevel(bidResult.adList, adConfig.getSortType());
            sortedKeys = new ArrayList<>();
            sortedKeys.addAll(groupedAds.keySet());
            LevelUtils.sort(sortedKeys);
            loadState.setLevels(sortedKeys);
            loadState.setBidAds(bidResult.adList, GroupUtils.getServerBiddingAds(adConfig.getItemList()), GroupUtils.getMultiBiddingAds(adConfig.getItemList()));
            BidderFilter.moveUnlistedBidders(adConfig, requestHolder, bidResult.adList);
            Logger2.logWarn(StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + bidResult.adList.size());
            // Restarts from index 0 of the new layout, then checks again whether the load can
            // already end.
            loadIndex(0);

            tryNextAd();
        } else {
            // 竞价失败,直接走瀑布流
            loadState.setBidState(2);
            if (requestHolder.isFinished() || requestHolder.isExpired()) {
                return;
            }
            Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString(""));
            // On a lost bid, level 0 is marked started and each ad that was in the bid is marked
            // finished at its own level.
            loadState.startLevel(0);
            if (adInfos != null) {
                int size = adInfos.size();
                for (int i = 0; i < size; i++) {
                    AdInfo2 info = adInfos.get(i);
                    int key = GroupUtils.getLevel(adConfig, info);
                    loadState.markAdFinished(key, info.getAdnSlotId());
                }
            }
            // If the load cannot end yet, the delayed next-index task from scheduleNext runs now
            // rather than after its delay.
            if (!tryNextAd()) {
                if (timeoutTask != null) {
                    timeoutTask.runNow();
                }
            }
        }
        if (adConfig != null && bidResult != null) {
            // Stats are saved per slot with the result code and elapsed time; a retry flag on the
            // result asks the config requester to retry.
            DefaultStatsCache.getInstance().saveDoubleValue(adConfig.getSlotId(), bidResult.resultCode, bidResult.elapsedTime);
        }
        if (bidResult != null && bidResult.retryFlag) {
            ConfigRequester.getInstance(AdManager.getAppContext()).retryRequest(1);
        }
    }

    /**
     * Cancels the pending timeout of a level that has no ads left, choosing the code from the ad's
     * type: hundred 1, two or three 2, one 3, otherwise 4. The index parameter receives a level
     * key from both callers. Type-zero ads remove only the message whose obj is the level; Handler
     * matches obj by reference, so this depends on IntegerCache.valueOf yielding the object
     * scheduleAdMessage stored.
     */
    private void removeStaleMessages(AdInfo2 info, int index) {
        if (info == null || mainHandler == null) {
            return;
        }
        int messageType = 4;
        if (info.isAdTypeHundred()) {
            messageType = 1;
        } else if (info.isAdTypeTwo() || info.isAdTypeThree()) {
            messageType = 2;
        } else if (info.isAdTypeOne()) {
            messageType = 3;
        }
        if (info.isAdTypeZero()) {
            mainHandler.removeMessages(messageType, IntegerCache.valueOf(index));
        } else {
            mainHandler.removeMessages(messageType);
        }
    }

    // what: 1-4 level timeouts, 5 waterfall timeout, 6 total load timeout
    private void handleMessage2(Message msg) {
        // arg1 holds the level key for what 1 to 4; messages 5 and 6 are sent empty, so it is 0
        // there and only logged.
        int score = msg.arg1;
        switch (msg.what) {
            case 1:
            case 4:
                Logger2.logWarn(StringHelper.getString(""),
                        new StringBuilder().append(UrlBuilder.buildUrlFromConfig(adConfig))
                                .append(StringHelper.getString(msg.what == 1 ? "" : ""))
                                .append(StringHelper.getString("")).append(score)
                                .toString());
                // A timed-out priority or plain level lets the waterfall move on: unless the load
                // ends, the index after this level starts. Example: sortedKeys [0, 1, 3] and a
                // timeout on level 1 start index 2.
                loadState.onLevelTimeout(score);
                if (!tryNextAd()) {
                    loadIndex(getNextIndex(score));
                }
                break;
            case 2:
            case 3:
                Logger2.logWarn(StringHelper.getString(""),
                        new StringBuilder().append(UrlBuilder.buildUrlFromConfig(adConfig))
                                .append(StringHelper.getString(msg.what == 2 ? "" : ""))
                                .append(StringHelper.getString("")).append(score)
                                .toString());
                // Bidding levels started their successor when they began, so a timeout only
                // rechecks whether the load can end.
                loadState.onLevelTimeout(score);
                tryNextAd();
                return;
            case 5:
                Logger2.logWarn(StringHelper.getString(""),
                        UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + score);
                tryNextAd();
                return;
            case 6:
                Logger2.logWarn(StringHelper.getString(""),
                        UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString(""));
                // The total timeout flags both the waterfall and the strategy before the check, so
                // tryFallback takes its timeout branch.
                loadState.onTotalTimeout();
                requestHolder.getStrategy().timedOut = true;
                tryNextAd();
                break;
            default:
                break;
        }
    }

    /**
     * Maps a level key to the position after it in sortedKeys; an unknown level or a missing list
     * gives -1, which loadIndex ignores. The result can equal the list size, which tryLoadIndex
     * only logs.
     */
    public int getNextIndex(int currentLevel) {
        if (sortedKeys == null) {
            return -1;
        }
        int pos = sortedKeys.indexOf(currentLevel);
        if (pos != -1) {
            return pos + 1;
        }
        return -1;
    }

    public void reportError(List<AdEventCallback> list, AdError2 adError2) {
        // In every call in this class exactly one of the two arguments is null: ads on success, an
        // error otherwise.
        requestHolder.reportLoadResult(list, adError2);
    }

    @Override
    public void onAdSuccess(List<AdEventCallback> list, AdInfo2 info) {
        // An empty list or missing info is dropped before any bookkeeping, so the level is not
        // counted down.
        if (CollectionUtils.isEmpty(list) || info == null) {
            return;
        }
        reportSuccess(list, adConfig);
        recordLoad(info.getAdnSlotId(), info.getSlotId(), info.getRitId(),
                AdTypeNames.getSubPlatformName(info.getAdType(), info.getBidLevel()), 0, StringHelper.getString(""));
        AdEventCallback firstAd = null;
        if (!CollectionUtils.isEmptyList(list)) {
            firstAd = list.get(0);
        }
        AdUtils.showCandidateToast(slotId, info, firstAd);
        reportBidding(list);
        int sourceKey = GroupUtils.getLevel(adConfig, info);
        // A type-zero ad whose bidder is not among the current winners is only parked in the
        // controller's cached ads: it is not attached, counted down or reported, and does not
        // advance the waterfall.
        if (info.isAdTypeZero() && BidderFilter.isBidderAbsent(loadState, cachedAds, info.getAdnSlotId())) {
            Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + info.getAdnSlotId());
            requestHolder.getCachedAds().addAll(list);
            return;
        }
        LoadedAdUtils.attach(requestHolder, list, false);
        loadState.markAdFinished(sourceKey, info.getAdnSlotId());
        // In no-fill mode the loaded ads also go to the preload manager with the request time.
        if (requestHolder.isNoFill()) {
            reportAds(list);
        }
        // After the overall timeout the result is reported as error 10012 instead of as ads,
        // though the ads are still added to the controller below.
        if (loadState.isTimeout()) {
            reportError(null, new AdError2(10012, StringHelper.getString("")));
        } else {
            reportError(list, null);
        }
        requestHolder.addAds(list);

        // True means the load was ended or failed here, so no further level is started.
        if (tryFallback(info, 1)) {
            return;
        }
        // When this was the last outstanding ad of its level and not an extra load, that level's
        // timeout is cancelled and the next level starts; e.g. a level of size 2 advances on its
        // second callback, success or error.
        if (loadState.getRemainingCount(sourceKey) == 0 && !info.isExtraLoad()) {
            int next = getNextIndex(sourceKey);
            removeStaleMessages(info, sourceKey);
            Logger2.logWarn(StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + sourceKey
                    + StringHelper.getString("") + next);
            loadIndex(next);
        }

    }

    @Override
    public void onAdError(AdError2 errorInfo, AdInfo2 info) {
        if (info == null) {
            return;
        }
        reportError(null, errorInfo);
        if (errorInfo != null) {
            int errCode = errorInfo.code;
            String errMsg = errorInfo.message;
            recordLoad(info.getAdnSlotId(), info.getOriginalSlot(), info.getRitId(),
                    AdTypeNames.getSubPlatformName(info.getAdType(), info.getBidLevel()), errCode, errMsg);
        }
        AdUtils.showLoadError(errorInfo, info);
        // Same rule as onAdSuccess: a type-zero ad from a bidder not among the winners is ignored
        // once the error is reported.
        if (info.isAdTypeZero()) {
            if (BidderFilter.isBidderAbsent(loadState, cachedAds, info.getAdnSlotId())) {
                return;
            }
        }
        int key = GroupUtils.getLevel(adConfig, info);
        loadState.markAdFinished(key, info.getAdnSlotId());

        if (tryFallback(info, 2)) {
            return;
        }
        // If the level has already timed out, its timeout handler moved on, so the level is not
        // advanced a second time.
        if (loadState.isLevelTimeout(key)) {
            return;
        }
        if (loadState.getRemainingCount(key) == 0 && !info.isExtraLoad()) {
            int next = getNextIndex(key);
            removeStaleMessages(info, key);
            Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("") + key + StringHelper.getString("") + next);
            loadIndex(next);
        }
    }

    /**
     * Runs the end-of-load check with no triggering ad, which uses the plain priority-ad rule
     * instead of the FinishChecker path.
     */
    public boolean tryNextAd() {
        return tryFallback(null, 3);
    }

    /**
     * Decides whether the load is over; true means stop, false means keep loading. Checks run in
     * order: finished or busy; overall timeout; all levels finished; enough primary ads; then,
     * when the load type is not 4 or bidding is complete, the priority-ad and enough-ads rules.
     * Ending with ads goes through reset(); ending with no cached, priority or primary ads reports
     * 10003 on timeout or 20005 when all levels finished.
     */
    public boolean tryFallback(AdInfo2 info, int from) {
        if (requestHolder.isFinished() || isBusy()) {
            return true;
        }
        if (loadState.isTimeout()) {
            Logger2.logWarn(StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString("")
                            + loadState.isTimeout() + StringHelper.getString("") + loadState.isAllLevelsFinished());
            if (CollectionUtils.isEmpty(requestHolder.getCachedAds()) && CollectionUtils.isEmpty(requestHolder.getPriorityAds())
                    && CollectionUtils.isEmpty(requestHolder.getPrimaryAds())) {
                // With no ads at the timeout, a secondary-flagged config gets one more chance: if
                // AdDispatcher dispatches levels, the load is completed instead of failed.
                // Otherwise timedOut is set before the failure so isBusy can tell this state
                // apart.
                if (AdDispatcher.isSecondaryFlagged(adConfig)) {
                    Logger2.logInfo(StringHelper.getString(""),
                            UrlBuilder.buildUrlFromConfig(adConfig) + StringHelper.getString(""));
                    if (AdDispatcher.dispatchLevels(requestHolder, sortedKeys, groupedAds)) {
                        reset();
                        return true;
                    }
                }
                timedOut = true;
                setAdListener(new AdError2(10003, AdError2.getMessage(10003)));
            } else {
                reset();
            }
            return true;
        } else if (loadState.isAllLevelsFinished()) {
            Logger2.logWarn(StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adConfig)
                            + StringHelper.getString(""));
            if (CollectionUtils.isEmpty(requestHolder.getCachedAds()) && CollectionUtils.isEmpty(requestHolder.getPriorityAds())
                    && CollectionUtils.isEmpty(requestHolder.getPrimaryAds())) {
                setAdListener(new AdError2(20005, AdError2.getMessage(20005)));
            } else {
                reset();
            }
            return true;
        } else if (requestHolder.hasEnoughPrimaryOnly()) {
            Logger2.logWarn(StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adConfig)
                            + StringHelper.getString(""));
            reset();
            return true;
        } else if (adConfig.getLoadType() != 4 || loadState.isBiddingComplete()) {
            if (info == null) {
                if (requestHolder.isAdUnavailable() && requestHolder.hasEnoughHighPriorityAds()) {
                    Logger2.logWarn(StringHelper.getString(""),
                            UrlBuilder.buildUrlFromConfig(adConfig)
                                    + StringHelper.getString(""));
                    reset();
                    return true;
                } else if (requestHolder.shouldStopLoading() && loadState.hasServerBidResult()
                        && loadState.hasClientBidResult() && requestHolder.hasEnoughAds()) {
                    Logger2.logWarn(StringHelper.getString(""),
                            UrlBuilder.buildUrlFromConfig(adConfig)
                                    + StringHelper.getString(""));
                    reset();
                    return true;
                }
            } else {
                // With a triggering ad, enough priority ads are not enough alone: the config's
                // FinishChecker must accept one of them, judged against the ads of that ad's
                // level. If none passes, false is returned and the enough-ads rule below is not
                // tried.
                if (requestHolder.isAdUnavailable() && requestHolder.hasEnoughHighPriorityAds()) {
                    for (AdEventCallback callback : requestHolder.getPriorityAds()) {
                        FinishChecker skipper = FinishCheckers.get(adConfig);
                        if (skipper.canFinish(requestHolder, callback, groupedAds == null ? null : groupedAds.get(GroupUtils.getAdLevel(adConfig, callback)))) {
                            Logger2.logWarn(StringHelper.getString(""),
                                    UrlBuilder.buildUrlFromConfig(adConfig)
                                            + StringHelper.getString(""));
                            reset();
                            return true;
                        }
                    }
                } else if (requestHolder.shouldStopLoading() && loadState.hasServerBidResult()
                        && loadState.hasClientBidResult() && requestHolder.hasEnoughAds()) {
                    Logger2.logWarn(StringHelper.getString(""),
                            UrlBuilder.buildUrlFromConfig(adConfig) +
                            StringHelper.getString(""));
                    reset();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only an expired request can be busy; it is then busy unless timedOut is set and the config
     * is primary-flagged, so after a timeout failure a primary-flagged load still passes the busy
     * checks.
     */
    public boolean isBusy() {
        if (requestHolder.isExpired()) {
            return !timedOut || !AdDispatcher.isPrimaryFlagged(adConfig);
        }
        return false;
    }

    /**
     * Adds the loaded ads to the cache manager only when the first ad has cache enabled and the
     * cache reports status 1 for this slot, adapter id and request mode. All entries are stored
     * under the first ad's adapter id with a time of 0.
     */
    private void reportBidding(List<AdEventCallback> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        String subPlatformName, biddingType;
        String uid = list.get(0).getAdnSlotId();
        if (!list.get(0).isCacheEnabled()) {
            return;
        }
        if (AdCacheManager.getInstance().getLoadStatus(slotId, uid, adRequest.getRequestMode()) != 1) {
            return;
        }
        ArrayList<AdLoadInfo> loadInfos = new ArrayList<>();
        for (AdEventCallback callback : list) {
            if (callback != null) {
                loadInfos.add(new AdLoadInfo(callback, 0L, adRequest));
            }
        }
        if (loadInfos.size() > 0) {
            AdEventCallback callback = loadInfos.get(0).ad;
            subPlatformName = callback.getAdnName();
            biddingType = AdTypeNames.getSubPlatformName(callback.getAdType(), callback.getSubType());
            Logger2.logInfo(StringHelper.getString(""),
                    StringHelper.getString("") + subPlatformName + StringHelper.getString("")
                            + biddingType + StringHelper.getString("") + callback.getAdnSlotId()
                            + StringHelper.getString("") + loadInfos.size());
            AdCacheManager.getInstance().addEntries(uid, loadInfos, false);
        }
    }

    /**
     * Reports the load as failed to the controller with the given error.
     */
    public void setAdListener(AdError2 adError2) {
        requestHolder.onLoadFailed(adError2);
    }

    private void reportAds(List<AdEventCallback> list) {
        // Null entries are skipped; each ad is stored under this slot id with the controller's
        // request time.
        if (list == null) {
            return;
        }
        for (AdEventCallback callback : list) {
            if (callback != null) {
                AdLoadInfo loadInfo = new AdLoadInfo(callback, requestHolder.getRequestTime(), adRequest);
                PreloadManager.getInstance().addLoadItem(slotId, loadInfo);
            }
        }
    }

    /**
     * Updates bidder prices from the config and attaches daily count extras to the loaded ads
     * before they are attached and reported.
     */
    public void reportSuccess(List<AdEventCallback> list, AdSlotConfig config) {
        AdLoadHelper.updateBidderPrices(list, config);
        DailyCountUtils.attachExtra(list, config);
    }


    @Override
    public void startBidding(Handler2.Chain chain) {
        BidResultLoader engine = (BidResultLoader) BidEngineProvider.get();
        if (engine == null) {
            onRequestResult(adRequest, groupedAds != null ? groupedAds.get(0) : null, null);
            return;
        }
        engine.loadBidAd(requestHolder.getRequestId(), startTime,
                adRequest, adConfig,
                new BidEngine.Callback() {
                    @Override
                    public void onResult(BidResult bidResult) {
                        Map<Integer, List<AdInfo2>> map = groupedAds;
                        List<AdInfo2> adInfos = map != null ? map.get(0) : null;
                        onRequestResult(AdLoadManager.getAdRequest(AdLoadManager.this), adInfos, bidResult);
                    }
                });
    }

}
