/*
 * Dispatches an ad session by searching a window of the cached node array for its placement and
 * handing the first node found to NativeAdController. When that dispatch returns false, it loads
 * an ad instead. The window starts at preloadIndex, which persists across calls on the same
 * instance and is set to adPosition only when refresh is true.
 */
package app.download.core;

import android.content.Context;

import java.util.List;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 在预加载范围内查找已缓存的广告节点，分发失败时加载广告
 */
public final class NodePreloadStrategy implements DownloadDispatcher{
    /**
     * Start of the search window, kept between dispatch calls.
     */
    public int preloadIndex;


    @Override
    public void dispatch(@Nullable Context context, @NotNull AdSession session, @Nullable List<AdConfig2.AdConfigItem> adConfigList, int adPosition, @Nullable AdError2 callbackAdapter, boolean refresh) {
        String placementId = session.config.adUnitId;
        if (refresh) {
            preloadIndex = adPosition;
        }
        AdConfig2 adConfig = AdConfigManager.getCachedConfig();
        AdNode node = null;
        AdConfig2.AdPlacementConfig placementConfig = adConfig != null ? adConfig.getSlot(placementId) : null;
        // Width of the window comes from the slot's mPreloaDnFlow, defaulting to 1 with no config
        // or slot and forced up to 1 when zero or negative; with preloadIndex 2 and width 3,
        // finalPosition is 5 and slots 2 to 4 are checked.
        int adConsumeRange = placementConfig != null ? placementConfig.mPreloaDnFlow : 1;
        if (adConsumeRange <= 0) {
            adConsumeRange = 1;
        }
        int finalPosition = preloadIndex + adConsumeRange;
        AdCache nodeCache = AppContextHolder.getInstance();
        int nodeIndex = preloadIndex;
        nodeCache.fillXmAd(placementId);
        if (finalPosition >= 0 && nodeIndex >= 0) {
            // Reads the queue under the AdCache class lock and searches only when the array holds
            // at least finalPosition entries; the first non-null slot wins, otherwise node stays
            // null.
            synchronized (AdCache.class) {
                AdNode[] nodes = nodeCache.nodeQueue.get(placementId);
                if (nodes != null && nodes.length > 0 && finalPosition <= nodes.length) {
                    for (; nodeIndex < finalPosition; nodeIndex++) {
                        if (nodes[nodeIndex] != null) {
                            node = nodes[nodeIndex];
                            break;
                        }
                    }
                }
            }
        }
        // Runs only when adPosition is before the window's end; the fallback load receives this
        // strategy along with the original arguments.
        if (adPosition < finalPosition && !NativeAdController.dispatchAdNode(placementId, session.callback,session, node)) {
            NativeAdController.loadAd(context,session,adConfigList,adPosition,callbackAdapter, this,refresh);
        }
    }
}
