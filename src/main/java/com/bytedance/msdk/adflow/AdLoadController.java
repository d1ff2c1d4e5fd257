/*
 * Holds the state of one ad load request: the slot, its config, the waterfall, and four buckets of
 * loaded ads (primary, priority, secondary and cached) guarded by finished, cancelled, expired and
 * stopped flags. create stamps the slot and builds the controller, and addAds fills the buckets.
 * completeLoad then merges and ranks the ads, reports them, signals success and arms the expiry
 * notice through scheduleLoad, while onLoadFailed signals failure. Whichever of completeLoad and
 * onLoadFailed runs first wins, because each returns early once finished or cancelled is set. In
 * no-fill mode results go to dataListener instead of loadCallback.
 */
package com.bytedance.msdk.adflow;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.AdapterStatus;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.api.error.LoadError;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.adapter.AdLoadCallback;
import com.bytedance.msdk.base.listener.request.AdRequestListener;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.adinfo.Strategy;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.core.util.AdUtils;
import com.bytedance.msdk.helper.AdStateSource;
import com.bytedance.msdk.helper.CollectionUtils;
import com.bytedance.msdk.waterfall.dispatch.AdDispatcher;
import com.bytedance.msdk.report.AdEventReporter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Controller for an ad load request
 * Manages the lifecycle and state of an ad request
 */
public class AdLoadController {
    public String requestId;
    public Waterfall waterfall;
    public AdEventCallback currentAd;
    public AdSlot2 adSlot;
    public AdSlotConfig adRequest;
    public AdRequestListener loadCallback;
    /**
     * Filled by addAds when a batch's first ad reports isPriority; merged and ranked together with
     * secondaryAds in collectSortedAds.
     */
    public CopyOnWriteArrayList<AdEventCallback> priorityAds = new CopyOnWriteArrayList<>();
    /**
     * Only cleared in destroy and counted in the completeLoad log here; addAds never writes to it.
     */
    public CopyOnWriteArrayList<AdEventCallback> cachedAds = new CopyOnWriteArrayList<>();
    public SoftReference<Context> contextRef;
    /**
     * Receives batches whose first ad is bidding, multi-bidding or server-bidding.
     */
    public CopyOnWriteArrayList<AdEventCallback> secondaryAds = new CopyOnWriteArrayList<>();
    /**
     * Primary ads are always placed ahead of every other bucket in collectSortedAds.
     */
    public CopyOnWriteArrayList<AdEventCallback> primaryAds = new CopyOnWriteArrayList<>();
    /**
     * Terminal success flag set by completeLoad; together with cancelled it makes completeLoad and
     * onLoadFailed act only once per request.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Set by notifyExpired so a second expiry notice becomes a no-op.
     */
    public final AtomicBoolean expired = new AtomicBoolean(false);
    /**
     * Set by destroy; once true, reportLoadResult replaces any result with the 41044 error.
     */
    public volatile boolean stopped = false;
    public Map<String, AdLoadCallback> adapterMap = new ConcurrentHashMap<>();
    public long startTime = 0L;
    public long requestTime;
    public long waitTime = 0L;
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * When true, completeLoad and onLoadFailed report only to dataListener, and reportLoadResult,
     * scheduleLoad and notifyExpired do nothing.
     */
    public boolean noFill = false;
    public Handler handler;
    /**
     * When true, completeLoad skips the bidding-result report and, unless noFill is set, the ad
     * list report.
     */
    public boolean bidding = false;
    /**
     * When true, completeLoad and onLoadFailed skip their detail and callback reports.
     */
    public boolean skipBidding = false;
    public final AtomicInteger showCount = new AtomicInteger(0);
    /**
     * create stores the config id here under a looked-up key when a config is found.
     */
    public Map<String, Object> extras = new ConcurrentHashMap<>();
    public PreloadManager.LoadCallback dataListener;
    public Strategy strategy = new Strategy();
    public AdLoadParams adConfig;
    public int sortIndex = 0;

    /**
     * Read by getValidAdapters to build the adapter list attached to a failure error.
     */
    public ConcurrentHashMap<String, AdapterStatus> adapters = new ConcurrentHashMap<>();

    /**
     * The slot must not be null because it is dereferenced at once; a null config is allowed and
     * leaves adRequest null, which the null-checking methods tolerate.
     */
    public static AdLoadController create(SoftReference<Context> contextRef, AdSlot2 slot,
                                         AdRequestListener callback) {
        AdLoadController controller = new AdLoadController();
        // The third argument 100 is passed through to the config lookup unchanged.
        AdSlotConfig config = AdManager.getInstance().findSlotConfig(
            slot.getAdUnitId(), slot.getAdType(), 100);
        slot.setSlotConfig(config);
        controller.adSlot = slot;
        controller.adRequest = config;
        // Only a found config contributes its id to extras.
        if (config != null) {
            controller.extras.put(
                StringHelper.getString(""), config.getConfigId());
        }
        // The slot is stamped with the config version, request tag, a daily count that increments
        // on every create, a new uuid and the preload max eCPM before it is stored.
        slot.setConfigVersion(AdManager.getInstance().getConfigVersion());
        slot.setRequestTag(AdManager.getInstance().getRequestTag());
        slot.setDailyCount(AdUtils.incrementDailyCount());
        slot.setRequestUuid(AdUtils.generateUuid());
        slot.setMaxEcpm(PreloadManager.getInstance().
            getMaxEcpm(slot.getAdUnitId(), slot));
        // Gives the strategy the same request tag that was written to the slot.
        controller.strategy.requestTag = AdManager.getInstance().getRequestTag();
        controller.contextRef = contextRef;
        controller.loadCallback = callback;
        controller.waterfall = new Waterfall();
        return controller;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setHandler(Handler hdl) {
        this.handler = hdl;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setAdConfig(AdLoadParams config) {
        this.adConfig = config;
    }

    /**
     * Check if ad is unavailable based on slot config
     */
    public boolean isAdUnavailable() {
        // adRequest must be set, or this throws NullPointerException. A false close flag makes the
        // result true at once; otherwise level -100 or bidding must be complete.
        if (!adRequest.isCloseFlag()) {
            return true;
        }
        return waterfall.isLevelComplete(-100)
            || waterfall.isBiddingComplete();
    }

    private boolean isWaterfallExhausted() {
        // A false cache flag counts as exhausted; otherwise level 0 or the normal waterfall must
        // be complete. adRequest must be non-null here too.
        if (!adRequest.isHasCache()) {
            return true;
        }
        return waterfall.isLevelComplete(0)
            || waterfall.isNormalComplete();
    }

    public Map<String, AdLoadCallback> getAdapterMap() {
        return adapterMap;
    }

    public void setCurrentAd(AdEventCallback ad) {
        this.currentAd = ad;
    }

    public void notifyAdInfo(String info) {
        // loadCallback is read inside the task, so a listener that is cleared before the task runs
        // gets no call.
        ThreadHelper.execute(
            new Runnable() {
                @Override
                public void run() {
                    if (loadCallback != null) {
                        loadCallback.onInfo(info);
                    }
                }
            });
    }

    public boolean hasEnoughPrimaryOnly() {
        // The target count is the slot's ad count, or 1 without a slot. For example, with an ad
        // count of 3, one primary and two priority ads make hasEnoughHighPriorityAds true while
        // this method stays false.
        return primaryAds.size() >= (adSlot != null ? adSlot.getAdCount() : 1);
    }

    public boolean hasEnoughHighPriorityAds() {
        return primaryAds.size() + priorityAds.size()
            >= (adSlot != null ? adSlot.getAdCount() : 1);
    }

    public boolean hasEnoughAds() {
        return primaryAds.size() + priorityAds.size()
            + secondaryAds.size() >= (adSlot != null ? adSlot.getAdCount() : 1);
    }

    /**
     * Scans the primary, secondary and priority buckets but not cachedAds; one pending bid is
     * enough. scheduleLoad uses it to send the expiry notice at once.
     */
    private boolean hasPendingBids() {
        if (getPrimaryAds() != null) {
            for (AdEventCallback item : getPrimaryAds()) {
                if (item.isPendingBid()) {
                    return true;
                }
            }
        }

        if (getSecondaryAds() != null) {
            for (AdEventCallback item : getSecondaryAds()) {
                if (item.isPendingBid()) {
                    return true;
                }
            }
        }

        if (getPriorityAds() != null) {
            for (AdEventCallback item : getPriorityAds()) {
                if (item.isPendingBid()) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setAdapters(ConcurrentHashMap<String, AdapterStatus> adapters) {
        this.adapters = adapters;
    }

    /**
     * Null entries and null values are skipped, and adapters whose status equals either looked-up
     * status string are excluded. onLoadFailed attaches the result to the failure error.
     */
    public List<AdapterStatus> getValidAdapters() {
        List<AdapterStatus> result = new ArrayList<>();
        for (Map.Entry<String, AdapterStatus> entry : getAdapters().entrySet()) {
            if (entry == null) {
                continue;
            }
            AdapterStatus adapter = entry.getValue();
            if (adapter == null) {
                continue;
            }

            if (!TextUtils.equals(StringHelper.getString(""),
                adapter.getStatus())
                && !TextUtils.equals(StringHelper.getString(""),
                adapter.getStatus())) {

                result.add(adapter);
            }
        }
        return result;
    }

    public void destroy() {
        // All of the teardown runs inside the posted task, so the buckets are still intact until
        // ThreadHelper runs it.
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                stopped = true;
                if (priorityAds != null) {
                    priorityAds.clear();
                }
                if (cachedAds != null) {
                    cachedAds.clear();
                }
                if (secondaryAds != null) {
                    secondaryAds.clear();
                }
                if (primaryAds != null) {
                    primaryAds.clear();
                }

                if (handler != null) {
                    // Passing null removes every pending callback and message on this handler.
                    handler.removeCallbacksAndMessages(null);
                }

                // Releases the waterfall and clears the load params; getWaterfall must still
                // return the instance set in create.
                getWaterfall().release();
                setAdConfig(null);

                // A request that is destroyed while neither finished nor cancelled still ends
                // through onLoadFailed with the 41044 error.
                if (!cancelled.get() && !finished.get()) {
                    onLoadFailed(new
                        LoadError(
                        41044,
                        AdError2.getMessage(
                            41044)));
                }
            }
        });
    }

    public void reportLoadResult(
        List<AdEventCallback> ads, AdError2 error) {
        // Only requests whose config has the bid flag report a bidding result.
        if (adRequest == null || !adRequest.isBidFlag()) {
            return;
        }

        // A stopped request reports no ads and the 41044 error, whatever was passed in.
        if (isStopped()) {
            ads = null;
            error = new
                AdError2(
                41044,
                AdError2.getMessage(41044));
        }

        // No-fill requests return here, so their bidding result is never delivered to
        // loadCallback.
        if (isNoFill()) {
            return;
        }

        if (!CollectionUtils.isEmpty(ads)) {
            Logger2.logWarn(
                StringHelper.getString(""),
                UrlBuilder.buildUrlFromConfig(adRequest)
                    + StringHelper.getString(""));
            // Logs each ad's network name, network slot id, load sort and show sort.
            for (AdEventCallback ad : ads) {

                Logger2.logInfo(StringHelper.getString(""),
                    UrlBuilder.buildUrlWithParam(
                        adSlot.getAdUnitId(),
                        StringHelper.getString(""))
                        + StringHelper.getString("")
                        + ad.getNetworkName()
                        + StringHelper.getString("")
                        + ad.getNetworkSlotId()
                        + StringHelper.getString("")
                        + ad.getLoadSort()
                        + StringHelper.getString("")
                        + ad.getShowSort()
                        + StringHelper.getString(""));
            }
        }

        if (error != null) {
            String tag = StringHelper.getString("");
            StringBuilder builder = new StringBuilder();
            builder.append(UrlBuilder.buildUrlFromConfig(adRequest));
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendIntAndDecodedTail(builder, error.code, "");
            Logger2.logWarn(tag, builder.append(error.message).toString());
        }

        // ads and error may be reassigned above, so final copies are needed for the anonymous
        // Runnable to capture them.
        final List<AdEventCallback> dataList = ads;
        final AdError2 errorValue = error;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (loadCallback != null) {
                    loadCallback.onBiddingResult(dataList, errorValue);
                }
            }
        });
    }

    /**
     * Priority and secondary ads are ranked together with the AdUtils comparator, and primary ads
     * are sorted on their own and inserted at index 0. For example, primary [P], priority [A] and
     * secondary [B] give [P, then A and B in comparator order].
     */
    public List<AdEventCallback> collectSortedAds() {
        List<AdEventCallback> result = new ArrayList<>();

        if (!CollectionUtils.isEmpty(priorityAds)) {
            result.addAll(priorityAds);
        }

        if (!CollectionUtils.isEmpty(secondaryAds)) {
            result.addAll(secondaryAds);
        }

        AdUtils.sortList(
            result,
            AdUtils.getComparator());

        if (!CollectionUtils.isEmpty(primaryAds)) {
            AdUtils.sortList(
                primaryAds, null);
            result.addAll(0, primaryAds);
        }

        return result;
    }

    public void completeLoad() {
        Logger2.logWarn(
            StringHelper.getString(""),
            UrlBuilder.buildUrlFromConfig(adRequest)
                + StringHelper.getString("")
                + isFinished()
                + StringHelper.getString("")
                + isCancelled()
                + StringHelper.getString("")
                + getPrimaryAds().size()
                + StringHelper.getString("")
                + getSecondaryAds().size()
                + StringHelper.getString("")
                + getPriorityAds().size()
                + StringHelper.getString("")
                + getCachedAds().size());

        // A request that is already finished or cancelled returns after the log, so success is
        // signalled at most once.
        if (isFinished() || isCancelled()) {
            return;
        }
        // Set before any reporting, so a later onLoadFailed or completeLoad returns early.
        finished.set(true);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        List<AdEventCallback> sortedAds = collectSortedAds();

        // The first clause reduces to noFill or not bidding. The ad list is reported only for
        // non-cache requests with a config that has the cache flag or the close flag.
        if ((isNoFill() || !isNoFill() && !bidding)
            && adRequest != null
            && !adSlot.isCacheRequest()
            && (adRequest.isHasCache() || adRequest.isCloseFlag())) {
            // With an ad count of 3 and 5 sorted ads, showAd is index 0, extraAds holds indices 1
            // and 2, and highFillAds holds the bidding ads among indices 3 and 4. An ad count of 1
            // leaves both lists null.
            AdEventCallback showAd = sortedAds.size() > 0
                ? sortedAds.get(0) : null;

            ArrayList<AdEventCallback> extraAds = null;
            ArrayList<AdEventCallback> highFillAds = null;

            int requiredCount = adSlot.getAdCount();
            if (requiredCount > 1) {
                extraAds = new ArrayList<>();
                for (int i = 1; i < requiredCount; i++) {
                    if (i < sortedAds.size()) {
                        extraAds.add(sortedAds.get(i));
                    }
                }

                if (sortedAds.size() > requiredCount) {
                    highFillAds = new ArrayList<>();
                    for (int i = requiredCount; i < sortedAds.size(); i++) {
                        AdEventCallback item = sortedAds.get(i);
                        if (item != null && item.isBidding()) {
                            highFillAds.add(item);
                        }
                    }
                }
            }

            AdEventReporter.reportAdList(
                showAd, adSlot, extraAds, highFillAds);
        }

        // winPrice is the top ranked ad's eCPM, or 0.0 when nothing loaded.
        if (!adSlot.isCacheRequest() && !bidding) {

            double winPrice = 0.0;
            if (!CollectionUtils.isNullOrEmpty(sortedAds)) {
                AdEventCallback top = sortedAds.get(0);
                winPrice = top.getEcpm();
            }
            AdLoadHelper.reportBiddingResult(
                adRequest, winPrice, adSlot.getAdUnitId(), adSlot.getAdType());
        }

        // No-fill requests report only to dataListener, with no success callback and no expiry
        // scheduling.
        if (isNoFill()) {
            notifyLoadResult(true);
        } else {
            // reportCount is the smaller of the loaded count and the ad count, so 5 ads against an
            // ad count of 3 give 3.
            int reportCount = sortedAds.size() > adSlot.getAdCount()
                ? adSlot.getAdCount() : sortedAds.size();

            Map<String, Object> extraMap = null;
            if (adRequest != null) {
                extraMap = adRequest.getExtraParams();
                // Adds the config's cache flag to the extra params under a looked-up key before
                // they are reported.
                extraMap.put(
                    StringHelper.getString(""),
                    adRequest.isHasCache());
            }

            if (!isSkipBidding()) {

                // If setStartTime was never called, startTime is 0 and this is the whole uptime
                // since boot.
                long elapsed = SystemClock.elapsedRealtime()
                    - startTime;
                int availCount = countAvailableAds();
                // 1-based position of the current waterfall level, 0 if it is not in the list, or
                // -1 when there are no levels.
                int srcIndex = getWaterfallIndex(
                    waterfall.getCurrentLevel());
                String configJson = null;
                if (adRequest != null) {
                    configJson = adRequest.getExtraInfo();
                }

                AdEventReporter.reportAdDetail(
                    extraMap, adSlot, currentAd, elapsed,
                        availCount, srcIndex, 0, configJson,
                    reportCount, sortIndex, adRequest);
            }

            Logger2.logWarn(
                StringHelper.getString(""),
                UrlBuilder.buildUrlFromConfig(adRequest)
                    + StringHelper.getString("")
                    + getPrimaryAds().size()
                    + StringHelper.getString("")
                    + getSecondaryAds().size()
                    + StringHelper.getString("")
                    + getPriorityAds().size());

            ThreadHelper.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (loadCallback != null) {
                            loadCallback.onLoadSuccess();
                        }
                    }
                });
            // Runs after success is posted; scheduleLoad's finished check passes because finished
            // was set above.
            scheduleLoad();
        }
    }

    // Notifies expiry at once if a bid is pending, otherwise after the configured delay
    private void scheduleLoad() {
        // The same guard as notifyExpired, so expiry is armed only for a finished, non-cancelled,
        // not yet expired, filled request.
        if (isNoFill()
            || isCancelled()
            || isExpired()
            || !isFinished()) {
            return;
        }
        if (hasPendingBids()) {
            notifyExpired();
            return;
        }

        // The delay is configured per ad type and ad unit id.
        final long delay = AdManager.getInstance()
            .getDelayMillis(adSlot.getAdType(), adSlot.getAdUnitId());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(
                    StringHelper.getString(""),
                    UrlBuilder.buildUrlFromConfig(adRequest)
                        + StringHelper.getString("")
                        + delay
                        + StringHelper.getString(""));
                notifyExpired();
            }
        };
        // When the task fires, notifyExpired re-checks the guard, so an expiry notice that already
        // went out makes it a no-op.
        ThreadHelper.postDelayedToHandler(task, delay);
    }

    public void notifyExpired() {
        // Only a finished, filled, non-cancelled request that has not yet expired can expire.
        if (isNoFill()
            || isCancelled()
            || isExpired()
            || !isFinished()) {
            return;
        }

        // For ad types 7, 8 and 10, a show report is sent with the time elapsed since waitTime; a
        // waitTime that was never set is 0.
        if (adSlot != null
            && (adSlot.getAdType() == 7
            || adSlot.getAdType() == 8
            || adSlot.getAdType() == 10)) {
            Logger2.logDebug(
                StringHelper.getString(""),
                UrlBuilder.buildUrlFromConfig(adRequest)
                    + StringHelper.getString(""));
            AdEventReporter.reportAdShow(
                adSlot, getCurrentAd(),
                SystemClock.elapsedRealtime()
                    - getWaitTime());
        }
        // Set before the callback is posted, so repeated calls send onExpired once.
        expired.set(true);
        ThreadHelper.runOnMainThread(
            new Runnable() {
                @Override
                public void run() {
                    if (loadCallback != null) {
                        loadCallback.onExpired();
                    }
                }
            });
    }

    public void setAdSlotConfig(AdSlotConfig config) {
        this.adRequest = config;
    }

    public boolean isLoading() {
        return loading.get();
    }

    /**
     * dataListener receives the ad unit id and the success flag, always with 0 and null as the
     * last two arguments.
     */
    private void notifyLoadResult(boolean success) {
        ThreadHelper.postToHandler(
            new Runnable() {
                @Override
                public void run() {
                    if (dataListener != null) {
                        dataListener.onLoaded(
                            adSlot.getAdUnitId(),
                            success,
                            0,
                            null);
                }
            }
        });
    }

    public void onLoadFailed(AdError2 error) {
        AdError2 actualError = error;

        // A null error is replaced by the 20005 error, so every later step has a code and message.
        if (actualError == null) {
            actualError = new
                AdError2(
                20005,
                AdError2
                    .getMessage(
                        20005));
        }

        // Pending handler callbacks are cleared before the terminal check, so this happens even on
        // finished or cancelled requests. The one exception is a config flagged by AdDispatcher
        // together with error code 10003, which keeps them.
        if (!AdDispatcher.isPrimaryFlagged(adRequest)
            || actualError.code != 10003) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        if (isFinished() || isCancelled()) {
            return;
        }
        // Marks the request cancelled and the strategy failed; a later completeLoad then returns
        // early.
        cancelled.set(true);
        getStrategy().failed = true;

        if (!isSkipBidding()) {
            AdEventReporter.reportAdCallback(
                getAdSlotValue(),
                actualError,
                strategy.detail);
        }

        // No-fill requests report failure only to dataListener; others log the code and message
        // and deliver an error built from the slot, the error and the valid adapters on the main
        // thread.
        if (isNoFill()) {
            notifyLoadResult(false);
        } else {
            String tag = StringHelper.getString("");
            StringBuilder builder = new StringBuilder();
            builder.append(UrlBuilder.buildUrlFromConfig(adRequest));
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendIntAndDecodedTail(builder, actualError.code, "");
            Logger2.logWarn(tag, builder.append(actualError.message).toString());

            final AdError2 callbackError = AdStateSource.buildError(
                getAdSlotValue(),
                actualError,
                getValidAdapters());
            ThreadHelper.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (loadCallback != null) {
                            loadCallback.onLoadFail(callbackError);
                    }
                }
            });
        }
    }

    public boolean isNoFill() {
        return noFill;
    }

    public void setNoFill(boolean isNoFill) {
        this.noFill = isNoFill;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setBidding(boolean bid) {
        this.bidding = bid;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long time) {
        this.waitTime = time;
    }

    public boolean isExpired() {
        return expired.get();
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public boolean isSkipBidding() {
        return skipBidding;
    }

    public void incrementShowCount() {
        showCount.incrementAndGet();
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public boolean shouldStopLoading() {
        // Loading should stop only when both the availability check and the cache check report
        // true, and both need adRequest to be set.
        return isAdUnavailable()
            && isWaterfallExhausted();
    }

    public void setLoading(boolean status) {
        loading.set(status);
    }

    public boolean isFinished() {
        return finished.get();
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    public void setSortIndex(int index) {
        this.sortIndex = index;
    }

    public void setRequestTime(long time) {
        this.requestTime = time;
    }

    public Context getContext() {
        // Returns null once the referenced Context has been reclaimed.
        return contextRef.get();
    }

    public AdSlot2 getAdSlotValue() {
        return adSlot;
    }

    private int countAvailableAds() {

        // With no config, or a config with no groups, the count is 0.
        if (adRequest == null) {
            return 0;
        }

        Map<Integer, List<AdInfo2>> adMap =
            adRequest.getItemsByGroup();
        if (adMap == null || adMap.size() == 0) {
            return 0;
        }

        int count = 0;
        List<Integer> groupDepths = new ArrayList<>();
        groupDepths.addAll(adMap.keySet());
        // Adds up the sizes of the groups whose depth the waterfall has reached. For example,
        // groups {0:[a,b], 1:[c]} with only depth 0 reached give 2.
        for (int depth : groupDepths) {
            if (waterfall.isLevelReached(depth)) {
                List<AdInfo2> group = adMap.get(depth);
                if (group != null) {
                    count += group.size();
                }
            }
        }
        return count;
    }

    public int getWaterfallIndex(int configId) {
        if (waterfall.getLevels() == null) {
            return -1;
        }
        // indexOf gives -1 for a missing value, so the result is 0 for a missing value and 1 for
        // the first position.
        return waterfall.getLevels().indexOf(configId) + 1;
    }

    public Waterfall getWaterfall() {
        return waterfall;
    }

    public AdLoadParams getAdConfig() {
        return adConfig;
    }

    public void setRequestId(String id) {
        this.requestId = id;
    }

    public CopyOnWriteArrayList<AdEventCallback> getPriorityAds() {
        return priorityAds;
    }

    public void addAds(List<AdEventCallback> ads) {
        // The bucket is chosen by the first ad alone, and the whole batch goes into it. A null
        // first ad, or a first ad of no recognised kind, drops the whole batch.
        if (!CollectionUtils.isEmpty(ads)) {
            AdEventCallback first = ads.get(0);
            if (first == null) {
                return;
            }
            CopyOnWriteArrayList<AdEventCallback> target;
            // The primary check comes before the priority check, which comes before the bidding
            // kinds, so an ad with several kinds goes to the first bucket that matches.
            if (first.isPrimary()) {
                target = primaryAds;
            } else if (first.isPriority()) {
                target = priorityAds;
            } else if (first.isBidding()
                || first.isMultiBidding()
                || first.isServerBidding()) {
                secondaryAds.addAll(ads);
                return;
            } else {
                return;
            }
            target.addAll(ads);
        }
    }

    public CopyOnWriteArrayList<AdEventCallback> getPrimaryAds() {
        return primaryAds;
    }

    public CopyOnWriteArrayList<AdEventCallback> getSecondaryAds() {
        return secondaryAds;
    }

    public CopyOnWriteArrayList<AdEventCallback> getCachedAds() {
        return cachedAds;
    }

    public void setSkipBidding(boolean skip) {
        this.skipBidding = skip;
    }

    public AdEventCallback getCurrentAd() {
        return currentAd;
    }

    public AdSlotConfig getAdRequest() {
        return adRequest;
    }

    public void setDataListener(
        PreloadManager.LoadCallback listener) {
        this.dataListener = listener;
    }

    public int getShowCount() {
        return showCount.get();
    }

    public ConcurrentHashMap<String, AdapterStatus> getAdapters() {
        return adapters;
    }

    // The load results of this request's loads.
    public List<com.bytedance.msdk.core.load.AdLoadInfo> adLoadInfos = new CopyOnWriteArrayList<>();

    /**
     * Returns the live list itself, so callers' changes are seen by this controller.
     */
    public List<com.bytedance.msdk.core.load.AdLoadInfo> getAdLoadInfoList() {
        return adLoadInfos;
    }
}
