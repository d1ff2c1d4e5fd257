/*
 * Caches ads per key as fixed arrays of slots, where a null slot means empty. Before each lookup,
 * getAd calls fillXmAd to null out expired ads and report them, then returns either the first
 * filled slot or one slot by index. removeAd empties a slot by object identity. Every method locks
 * on AdCache.class, so all instances share one lock.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.HashMap;

import mox.spx.adnqs.AdNode;

public class AdCache {

    /**
     * Maps a key to its slot array; removals null slots out and never shrink the array.
     */
    public HashMap<String, AdNode[]> nodeQueue = new HashMap<>();


    public static AdCache instance;


    /**
     * Clears the expired ads stored under the given key and reports each of them.
     */
    public final void fillXmAd(String key) {
        synchronized (AdCache.class) {
            AdNode[] nodes = nodeQueue.get(key);
            if (nodes == null || nodes.length <= 0) {
                return;
            }
            // Expiry is in milliseconds: with createTime 1000 and expireTime 500, an ad is dropped
            // once the time passes 1500 and is still kept at exactly 1500.
            for (int i = 0; i < nodes.length; i++) {
                AdNode tempAd = nodes[i];
                if (tempAd != null) {
                    boolean temp = System.currentTimeMillis() > (tempAd.createTime + tempAd.expireTime);
                    if (temp) {
                        nodes[i] = null;
                        if (tempAd instanceof NativeAdNode) {
                            String.valueOf(i);
                            AnalyticsEvents.reportNativeAdExpired(tempAd.adUnitId, tempAd.adSlot.mName);
                        }
                        if (tempAd instanceof AdNodeWrapper) {
                            String.valueOf(i);
                            AnalyticsEvents.reportWrappedAdExpired(tempAd.adUnitId, tempAd.adSlot.mName);
                        }
                    }
                }
            }
        }
    }

    public AdNode getAd(String key, int index) {
        fillXmAd(key);

        synchronized (AdCache.class) {
            // An index of -1 asks for the first non-null slot; any other index reads that slot
            // directly, so the result may be null.
            if (index == -1) {
                AdNode[] nodes = nodeQueue.get(key);
                if (nodes != null && nodes.length > 0) {
                    for (AdNode adNodes : nodes) {
                        if (adNodes != null) {
                            return adNodes;
                        }
                    }
                }
                return null;
            } else {
                AdNode[] nodes = nodeQueue.get(key);
                if (nodes != null && nodes.length > 0 && index < nodes.length) {
                    return nodes[index];
                }
                return null;
            }
        }
    }

    public void removeAd(String key, @NonNull AdNode node) {
        synchronized (AdCache.class) {
            AdNode[] data = nodeQueue.get(key);
            if (data == null) {
                return;
            }
            for (int i = 0, length = data.length; i < length; i++) {
                AdNode ad = data[i];
                // Matches by reference, not equals, and clears only the first matching slot.
                if (ad != null && ad == node) {
                    data[i] = null;
                    return;
                }
            }
        }
    }

}
