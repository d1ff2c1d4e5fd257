/*
 * Keeps a process-wide record, per slot id, of the winning bid for a bidding ad slot, and later
 * copies that record into a request parameter map. saveBidInfo writes an entry only when the slot
 * is bidding and its config passes hasBidder. fillBidParams reads the entry back by the AdSlot2
 * slot id, so it finds something only after saveBidInfo has stored the same slot id. Each save
 * replaces the earlier entry for that slot, and nothing in this class removes entries.
 */
package com.bytedance.msdk.core.bidding2;

import android.text.TextUtils;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public class BidInfoCache {
    /**
     * Shared static map written by saveBidInfo under the config slot id and read by fillBidParams
     * under the AdSlot2 slot id; a ConcurrentHashMap, so puts and gets from different threads need
     * no outer lock.
     */
    public static Map<String, BidInfo> bidInfos = new ConcurrentHashMap<>();

    public static void saveBidInfo(AdSlot2 adSlot, AdSlotConfig config1, List<AdEventCallback> parameters1, List<AdEventCallback> parameters2) {
        if (adSlot == null || config1 == null || parameters1 == null || parameters1.size() == 0)
            return;
        if (!adSlot.isBidding()) return;
        if (!hasBidder(config1)) return;

        // Prefer the entry of the matching type, otherwise fall back to the first one.
        AdEventCallback callback = null;
        // Takes the first non-null item whose type equals a fixed StringHelper string; if none
        // matches, the first list element is used instead, and a null there is skipped by the
        // check below.
        for (AdEventCallback item : parameters1) {
            if (item != null && StringHelper.getString("").equals(item.getType())) {
                callback = item;
                break;
            }
        }
        if (callback == null) callback = parameters1.get(0);

        if (callback != null) {
            // Extras are kept only when the manager has extras enabled and parameters2 is
            // non-empty; otherwise null is stored. For duplicate keys in parameters2 the later
            // value wins.
            final Map<String, String> extras = (AdManager.getInstance().isExtrasEnabled() && parameters2 != null && parameters2.size() != 0) ? new HashMap<String, String>() : null;
            if (extras != null) {
                for (AdEventCallback item : parameters2) {
                    extras.put(item.getKey(), item.getValue());
                }
            }
            // The callback key becomes the BidInfo sourceId, since the constructor takes sourceId
            // first; any earlier entry for this slot id is overwritten.
            bidInfos.put(config1.getSlotId(), new BidInfo(callback.getKey(), callback.getType(), callback.getPrice(), extras));
        }
    }

    public static void fillBidParams(AdSlot2 adSlot, AdInfo2 config1, Map<String, Object> parameters) {
        if (adSlot == null) return;
        if (config1 == null) return;
        if (parameters == null) return;

        // Only type-one items whose slot id value equals a fixed string may carry the cached bid.
        if (!config1.isAdTypeOne()) return;
        if (!StringHelper.getString("").equals(config1.getSlotIdValue())) return;
        BidInfo info = bidInfos.get(adSlot.getSlotId());
        if (info == null) return;

        parameters.put(StringHelper.getString(""), info.type);
        parameters.put(StringHelper.getString(""), info.price);

        // The extras flag is read now, not at save time, so extras may be written as null if
        // extras were disabled when the bid was saved.
        Boolean enabled = AdManager.getInstance().isExtrasEnabled();
        parameters.put(StringHelper.getString(""), enabled);
        if (enabled) {
            parameters.put(StringHelper.getString(""), info.extras);
            parameters.put(StringHelper.getString(""), info.sourceId);
        }
    }

    /**
     * True as soon as one item has the fixed slot id value and is type one; false for a null
     * config or when no item matches.
     */
    public static boolean hasBidder(AdSlotConfig config1) {
        if (config1 != null) {
            for (AdInfo2 item : config1.getItemList()) {
                if (TextUtils.equals(item.getSlotIdValue(), StringHelper.getString("")) && item.isAdTypeOne()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class BidInfo {
        public String type;
        public double price;
        public Map<String, String> extras;
        public String sourceId;

        /**
         * The argument order differs from the field order: sourceId comes first.
         */
        public BidInfo(String sourceId, String type, double price, Map<String, String> extras) {
            this.type = type;
            this.price = price;
            this.extras = extras;
            this.sourceId = sourceId;
        }
    }
}
