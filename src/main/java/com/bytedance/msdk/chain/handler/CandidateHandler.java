/*
 * Decides whether a load-state event should restart loading or end it, for a list of candidate ads
 * given at construction. tryFallback records failed ads by title in triedIds, asks nextCandidate
 * for the first untried entry, and compares it with the reported ad or with the controller's first
 * priority ad. A match calls the inherited reset(). A finished or timed-out load either resets or
 * raises an error through setAdListener.
 */
package com.bytedance.msdk.chain.handler;

import android.text.TextUtils;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.helper.CollectionUtils;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;

import java.util.HashSet;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 候选列表 fallback 处理器，
 * 维护已尝试过的广告集合，按列表顺序逐一获取候选广告。
 *
 */
public class CandidateHandler extends AdLoadManager {

    /** 已处理过的广告标识集合（广告 title），用于去重，防止同一广告被重复尝试。 */
    public final HashSet<String> triedIds = new HashSet<>();

    /** 当前 AdLoadController */
    public final AdLoadController request;

    /** 广告配置。 */
    public final AdSlotConfig config;

    /** 候选广告列表，首元素即第一个尝试的广告。 */
    public final List<AdInfo2> candidates;

    /**
     * @param request    当前 AdLoadController
     * @param config        广告配置
     * @param candidates 候选广告列表，Handler 内部按序从前向后获取
     */
    public CandidateHandler(AdLoadController request, AdSlotConfig config, List<AdInfo2> candidates) {
        // The list reference is stored as given, so later changes the caller makes to that list
        // are seen by nextCandidate.
        this.request = request;
        this.config = config;
        this.candidates = candidates;
    }

    /**
     * 从候选列表中取出下一个未尝试过的广告。
     * <p>
     * 遍历候选列表，跳过 null 和已在 triedIds 中的条目，返回第一个可用项；
     * 全部遍历完毕亦无可用项时返回 null。
     * </p>
     *
     * @return 下一个未尝试过的 AdInfo2，无可用项时返回 null
     */
    private AdInfo2 nextCandidate() {
        List<AdInfo2> list = candidates;
        if (list == null) return null;
        // Scans from the start on every call. Matching is by title, so two candidates with the
        // same title are both skipped once that title is tried.
        for (AdInfo2 ad : list) {
            if (ad == null) continue;
            String title = ad.getTitle();
            if (!triedIds.contains(title)) return ad;
        }
        return null;
    }

    /**
     * 根据加载状态尝试 fallback，决定是否继续加载或结束流程。
     *
     * <p>状态处理逻辑：</p>
     * <ul>
     *   <li><b>1：</b>若传入广告即下一个未尝试的候选，调用 {@link #reset()}。</li>
     *   <li><b>2：</b>将传入广告加入 triedIds，若首个优先广告即下一个候选，调用 {@link #reset()}；
     *   若加载已结束，优先广告列表为空时上报错误 20005。</li>
     *   <li><b>其它：</b>若已超时，优先广告列表不为空时调用 {@link #reset()}，否则上报错误 10003。</li>
     * </ul>
     *
     * @param adapter 当前尝试的广告（可为 null）
     * @param state   加载状态
     * @return true-已处理并决定后续流程，false-未处理
     */
    @Override
    public boolean tryFallback(AdInfo2 adapter, int state) {
        // State 1 adds nothing to triedIds. A null adapter or a title mismatch returns false.
        if (state == 1) {
            AdInfo2 nextObj = nextCandidate();
            if (nextObj != null && adapter != null && TextUtils.equals(nextObj.getTitle(), adapter.getTitle())) {
                reset();
                return true;
            }
        } else if (state == 2) {
            if (adapter != null) {
                // The failed ad is recorded before nextCandidate runs, so it is skipped. Example:
                // candidates [A, B] and A fails with state 2. triedIds becomes {A} and the next
                // candidate is B; if the first priority ad's slot id equals B's title, reset()
                // runs and true is returned.
                triedIds.add(adapter.getTitle());
                AdEventCallback currentCallback = null;
                List<AdEventCallback> priorityAds = request.getPriorityAds();
                if (priorityAds != null && priorityAds.size() > 0) {
                    currentCallback = priorityAds.get(0);
                }
                if (currentCallback != null) {
                    AdInfo2 nextObj = nextCandidate();
                    if (nextObj != null && TextUtils.equals(nextObj.getTitle(), currentCallback.getSlotId())) {
                        reset();
                        return true;
                    }
                }
            }
            // Also reached with a null adapter. Once all levels are finished, true is returned
            // whether or not error 20005 is raised. If they are not finished, state 2 returns
            // false, because the timeout check is an else-if.
            if (loadState.isAllLevelsFinished()) {
                Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(config) + StringHelper.getString(""));
                if (CollectionUtils.isEmpty(request.getPriorityAds())) {
                    setAdListener(new AdError2(20005, AdError2.getErrorMessage(20005)));
                }
                return true;
            }
        } else if (loadState.isTimeout()) {
            // Only states other than 1 and 2 reach this timeout check.
            Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrlFromConfig(config) + StringHelper.getString("") + loadState.isTimeout() + StringHelper.getString("") + loadState.isAllLevelsFinished());
            if (!CollectionUtils.isEmpty(request.getPriorityAds())) {
                reset();
            } else {
                setAdListener(new AdError2(10003, AdError2.getErrorMessage(10003)));
            }
            return true;
        }
        return false;
    }
}
