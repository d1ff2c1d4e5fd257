/*
 * Handles the callbacks for one interstitial ad source at position index among the candidate
 * sources. On a load error it advances the item state's position and asks Prefs to load the next
 * source. On a successful load it wraps the task and hands it to the listener. When the item's
 * capacity is 2, it also stores the wrapped ad in the shared AdCache. Every field is final and set
 * once in the constructor, so the same context serves every callback for this source.
 */
package app.download.core;

import android.content.Context;

import ddw.paz.log.LocalLogTag;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;
import java.util.Random;

import mox.spx.adnqs.AdNode;

public final class InterstitialAdController implements BaseAdController.AdEventListener {
    public final ItemState itemState;
    public final String placementId;
    public final int index;
    public final String adName;
    public final AdConfig2.AdConfigItem configItem;
    public final SmartAdParams sessionInfo;
    public final AdError2 adError;
    public final AdSmartManager smartManager;
    /**
     * The smart manager records a result only when this flag is true and smartManager is non-null.
     */
    public final boolean smartEnabled;
    public final Context context;
    /**
     * The candidate list is passed unchanged to Prefs.loadNextSource when this source fails.
     */
    public final List candidates;
    public final String tag;
    public final AdType adType;
    public final AdListener listener;

    public InterstitialAdController(ItemState itemState, String placementId, int index, String adName, AdConfig2.AdConfigItem configItem, SmartAdParams sessionInfo, AdError2 adError, AdSmartManager smartManager, boolean smartEnabled, Context context, List candidates, String tag, AdType adType, AdListener listener) {
        this.itemState = itemState;
        this.placementId = placementId;
        this.index = index;
        this.adName = adName;
        this.configItem = configItem;
        this.sessionInfo = sessionInfo;
        this.adError = adError;
        this.smartManager = smartManager;
        this.smartEnabled = smartEnabled;
        this.context = context;
        this.candidates = candidates;
        this.tag = tag;
        this.adType = adType;
        this.listener = listener;
    }

    @LocalLogTag("InterstitialAdController")
    @Override
    public void onAdError(AdError2 error) {
        DebugLog2.warn(error.toString());
        // Only timeouts record a failure (0) with the smart manager and AdRules; other error codes
        // skip straight to logging and to the next source.
        if (error.errorCode == AdErrorCode.TIMEOUT) {
            if (smartManager != null && smartEnabled) {
                smartManager.recordResult(index, 0, sessionInfo);
            }
            AdRules.handleFailure(configItem);
        }
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + placementId + StringHelper.getString(StringHelper.getString("")) + index);
        DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + error.getLabel() + StringHelper.getString(StringHelper.getString("")) + placementId + StringHelper.getString(StringHelper.getString("")) + index);
        AnalyticsEvents.reportLoadError(placementId, error.toString());
        AnalyticsEvents.reportAdLoadFailed(placementId, adName);
        // Moving the position one past this source means a failure at index 3 leaves position 4 in
        // the item state before the next source is loaded.
        itemState.position = index + 1;
        Prefs.loadNextSource(context, itemState, candidates, false, error);
    }

    @Override
    public void onAdLoaded(BaseTask2 task) {
        // A load records success as 1, the counterpart of the 0 recorded on timeout.
        if (smartManager != null && smartEnabled) {
            smartManager.recordResult(index, 1, sessionInfo);
        }
        AdRules.handleImpression(configItem);
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + placementId + StringHelper.getString(StringHelper.getString("")) + index);
        // The task is linked back to the item state before it is wrapped and handed out.
        task.parent = itemState;
        if (itemState == null) {
            Random defender = new Random();
            defender.nextInt((defender.nextInt(12333) > 10 ? 11 : 1312));
        }
        AdNodeWrapper wrapper = new AdNodeWrapper(this.placementId, this.tag, this.adType, configItem.adUnitId, task);
        // The listener receives the wrapper before the ad is cached and before the loaded event is
        // reported.
        listener.onAdLoaded(wrapper);
        String prefix;
        // Only items whose capacity is 2 keep the loaded ad in the cache.
        if (itemState.capacity == 2) {
            AdCache cache = AppContextHolder.getInstance();
            int slot = index;
            // Keep the loaded ad in its placement's slot; each placement has 20 slots
            if (slot >= 0 && slot <= 19) {
                String key = wrapper.adUnitId;
                // Locking on AdCache.class makes creating the slot array and writing into it one
                // step for code that takes the same lock. The first ad under a key creates a
                // 20-entry array.
                synchronized (AdCache.class) {
                    AdNode[] nodes = cache.nodeQueue.get(key);
                    if (nodes == null) {
                        nodes = new AdNode[20];
                        cache.nodeQueue.put(key, nodes);
                    }
                    // An array already stored under this key may be shorter than 20, so the slot
                    // is checked against its actual length.
                    if (slot < nodes.length) {
                        AnalyticsEvents.reportAdCached(key, wrapper.adSlot.mName);
                        // A later ad loaded into the same slot replaces the earlier one.
                        nodes[slot] = wrapper;
                    }
                }
            }
            prefix = "";
        } else {
            prefix = "";
        }
        StringHelper.getString(StringHelper.getString(prefix));
        AnalyticsEvents.reportAdLoaded(placementId, adName);
    }

    @Override
    public void onAdClicked() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + placementId + StringHelper.getString(StringHelper.getString("")) + index);
        AnalyticsEvents.reportAdClicked(placementId, adName);
        // The click is reported to analytics first and then forwarded to the listener.
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + placementId + StringHelper.getString(StringHelper.getString("")) + index);
        AnalyticsEvents.reportAdClosed(placementId, adName);
        // The close is reported to analytics first and then forwarded to the listener.
        listener.onAdClosed();
    }

    @Override
    public void onShow() {
        String prefix;
        if (itemState.capacity == 2) {
            prefix = "";
        } else {
            prefix = "";
        }
        StringHelper.getString(StringHelper.getString(prefix));
        // Unlike clicks and closes, a show is only reported to analytics and is not forwarded to
        // the listener.
        AnalyticsEvents.reportAdShown(placementId, adName);
    }
}
