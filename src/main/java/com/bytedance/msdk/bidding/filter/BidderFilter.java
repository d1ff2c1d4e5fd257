/*
 * Reconciles the bidders held by a load controller with the bidder list returned by an interface
 * call, matching a bidder's network name against each returned entry's title. moveUnlistedBidders
 * moves every priority bidder with no matching title into the controller's cached list.
 * isBidderAbsent answers the same question for a single name, and only for waterfalls of source
 * type 1.
 */
package com.bytedance.msdk.bidding.filter;

import android.text.TextUtils;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.adflow.Waterfall;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

import app.download.core.StringHelper;

/**
 * 对照接口返回的竞价者列表，处理优先队列中的竞价者
 */
public class BidderFilter {

    /**
     * A null argument or an empty returned list leaves both queues unchanged. A bidder stays in
     * the priority queue only if some returned title equals its network name exactly.
     */
    public static void moveUnlistedBidders(AdSlotConfig ad, AdLoadController adController, List<AdInfo2> selectedBidders) {
        if (ad == null) {
            return;
        }
        if (adController == null) {
            return;
        }
        if (selectedBidders == null) {
            return;
        }
        if (selectedBidders.size() == 0) {
            return;
        }
        List<AdEventCallback> priorityAds = adController.getPriorityAds();

        for (AdEventCallback failedBidder : priorityAds) {
            boolean isFailed = true;
            for (AdInfo2 successBidder : selectedBidders) {
                // 在接口返回列表中的，保留
                if (failedBidder != null && successBidder != null && failedBidder.getAdNetworkName().equals(successBidder.getTitle())) {
                    isFailed = false;
                    break;
                }
            }
            // 不在接口返回列表中的，从优先队列移入缓存队列
            if (isFailed) {
                Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(ad) + StringHelper.getString("") + failedBidder.getAdNetworkName() + StringHelper.getString(""));
                adController.getPriorityAds().remove(failedBidder);
                adController.getCachedAds().add(failedBidder);
            }
        }

        // Logs how many bidders remain in the priority queue.
        Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(ad) + StringHelper.getString("") + adController.getPriorityAds().size());
    }

    /**
     * 仅在瀑布类型为1时判断
     * 判断接口返回的竞价者列表中是否没有某竞价者
     *
     * @param adSlotScheme   该广告位的瀑布配置
     * @param selectedBidder 接口返回的竞价者列表
     * @param targetBidder   待校验的竞价者
     * @return 列表中没有该竞价者时为 true
     */
    public static boolean isBidderAbsent(Waterfall adSlotScheme, List<AdInfo2> selectedBidder, String targetBidder) {
        // Each guard returns false, meaning "not absent", so a null list, a null scheme, an empty
        // name or a source type other than 1 all keep the bidder. Example: titles [A, B] with
        // source type 1 give true for C and false for A.
        if (selectedBidder == null) {
            return false;
        }
        if (adSlotScheme == null) {
            return false;
        }
        if (TextUtils.isEmpty(targetBidder)) {
            return false;
        }
        if (adSlotScheme.getSourceType() != 1) {
            return false;
        }
        for (AdInfo2 info : selectedBidder) {
            if (targetBidder.equals(info.getTitle())) {
                return false;
            }
        }
        return true;
    }

}
