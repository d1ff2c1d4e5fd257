// Stand-in for the mediation SDK's grouping of a slot's ad sources into load levels: the bidding sources by their
// kind, and the levels by group priority. Level -100 holds the bidding sources (as the slot's priority map has it); the
// numbers of the client-bidding and priority levels are not shown, so those checks answer no, and no levels start
// side by side.
package com.bytedance.msdk.flow.group;

import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupUtils {
    private static final int BIDDING_LEVEL = -100;

    public static List<AdInfo2> getServerBiddingAds(List<AdInfo2> ads) {
        List<AdInfo2> result = new ArrayList<>();
        if (ads != null) {
            for (AdInfo2 ad : ads) {
                if (ad != null && (ad.isAdTypeTwo() || ad.isAdTypeThree())) {
                    result.add(ad);
                }
            }
        }
        return result;
    }

    public static List<AdInfo2> getClientBiddingAds(List<AdInfo2> ads) {
        List<AdInfo2> result = new ArrayList<>();
        if (ads != null) {
            for (AdInfo2 ad : ads) {
                if (ad != null && ad.isAdTypeOne()) {
                    result.add(ad);
                }
            }
        }
        return result;
    }

    public static List<AdInfo2> getMultiBiddingAds(List<AdInfo2> ads) {
        List<AdInfo2> result = new ArrayList<>();
        if (ads != null) {
            for (AdInfo2 ad : ads) {
                if (ad != null && ad.isAdTypeThree()) {
                    result.add(ad);
                }
            }
        }
        return result;
    }

    public static boolean isParallelStart(int index, List<Integer> levels) {
        return false;
    }

    public static boolean isServerBiddingLevel(int level) {
        return level == BIDDING_LEVEL;
    }

    public static boolean isClientBiddingLevel(int level) {
        return false;
    }

    public static boolean isPriorityLevel(int level) {
        return false;
    }

    public static Map<Integer, List<AdInfo2>> groupByLevel(List<AdInfo2> ads, int mode) {
        Map<Integer, List<AdInfo2>> groups = new HashMap<>();
        if (ads != null) {
            for (AdInfo2 ad : ads) {
                if (ad == null) {
                    continue;
                }
                List<AdInfo2> group = groups.get(ad.getGroupPriority());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(ad.getGroupPriority(), group);
                }
                group.add(ad);
            }
        }
        return groups;
    }

    // The level of the slot's group that holds the ad source, else its group priority.
    public static int getLevel(AdSlotConfig config, AdInfo2 info) {
        Integer level = findLevel(config, info == null ? null : info.getAdnSlotId());
        if (level != null) {
            return level;
        }
        return info == null ? -1 : info.getGroupPriority();
    }

    public static int getAdLevel(AdSlotConfig config, AdEventCallback ad) {
        Integer level = findLevel(config, ad == null ? null : ad.getAdnSlotId());
        return level == null ? -1 : level;
    }

    private static Integer findLevel(AdSlotConfig config, String adnSlotId) {
        if (config == null || config.getItemsByGroup() == null || TextUtils.isEmpty(adnSlotId)) {
            return null;
        }
        for (Map.Entry<Integer, List<AdInfo2>> entry : config.getItemsByGroup().entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            for (AdInfo2 item : entry.getValue()) {
                if (item != null && adnSlotId.equals(item.getAdnSlotId())) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }
}
