/*
 * Shows a full-screen ad either directly through the base class or, when the loaded config gives a
 * nonzero adType, by first starting TTTransparentActivity and showing the ad inside it. loadConfig
 * must run first, because it sets adType, maxShowCount, timeoutMs and creates mainHandler.
 * bindAndShow registers the activity-lifecycle callbacks and saves the ad, host activity, extra
 * and scene tag. Those callbacks then hand the created transparent activity to the base
 * bindAndShow. startCountdown checks preconditions and schedules a countdown Toast and a delayed
 * show on mainHandler. cancelCountdown, handleAutoFinish and failed checks all call release, which
 * drops pending runnables and unregisters the callbacks.
 */
package com.bytedance.msdk.auction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.activity.TTTransparentActivity;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.admanager.AdShowPolicy;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public abstract class FullScreenAdController extends BaseAuctionAd {
    /**
     * Created only in loadConfig when the strategy is enabled; startCountdown returns early while
     * it is null.
     */
    public Handler mainHandler;
    public String sceneTag;
    /**
     * The ad passed to bindAndShow; onActivityCreated later passes it to the base bindAndShow, and
     * startCountdown checks and shows it.
     */
    public AdEventCallback currentAd2;
    public Object extra;
    /**
     * Becomes true only when the delayed runnable in startCountdown reaches the show step;
     * isBidMode returns this value.
     */
    public boolean adShown = false;
    /**
     * startCountdown sets this to true on each call, and the delayed show clears it just before
     * finishing the transparent activity itself; handleAutoFinish only closes and releases while
     * it is still true.
     */
    public boolean autoFinish = true;

    /**
     * Volatile guard that stops registerLifecycle from registering twice; release resets it when
     * an Application is available.
     */
    public volatile boolean callbacksRegistered = false;
    /**
     * Soft references let the activities be reclaimed, so get() can return null;
     * checkPreconditions rejects a null host or transparent activity.
     */
    public SoftReference<Activity> createdActivity = new SoftReference<Activity>(null);
    /**
     * Holds the created TTTransparentActivity, or the ad activity that replaced it in
     * onActivityCreated; it is cleared after the ad is shown.
     */
    public SoftReference<Activity> transparentActivityRef = new SoftReference<Activity>(null);
    // 已展示次数
    public int showCount = 0;
    // 最大展示次数（从 AdSlotConfig.minLevel 读取，默认 2）
    public int maxShowCount = 2;
    /**
     * Taken from adRanker.getLimitCount in loadConfig; any nonzero value turns on the
     * transparent-activity path.
     */
    public int adType = 0;
    /**
     * Delay in milliseconds from startCountdown to the show; loadConfig replaces a nonpositive
     * resolved value with 15000.
     */
    public int timeoutMs = 15000;

    public FullScreenAdController(Context context) {
        super(context);
    }

    private boolean isStrategyEnabled() {
        return adType != 0;
    }


    // 全局 Activity 生命周期回调，只做注册拦截逻辑
    public final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Runs for every activity created while registered. If a transparent activity is already
        // held, it may swap it for an ad activity and returns, so no second bind happens.
        // Otherwise a newly created TTTransparentActivity is stored and used as the host for the
        // real show.
        @Override
        public void onActivityCreated(@NonNull @ForbidWrapParam Activity activity, @Nullable Bundle savedInstanceState) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + activity);
            // 拦截：当 TTTransparentActivity 创建时
            Activity transparent = transparentActivityRef.get();
            // When a TTTransparentActivity is held and the new activity's class passes
            // AdShowPolicy.isAdActivity, the transparent one is finished and the ad activity is
            // held instead.
            if (null != transparent) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + transparent);
                // 如果当前转换屏 Activity 已经启动，并且需要被替换的 Activity 也在 白名单里，则直接结束当前转换屏 Activity
                String activityName = activity.getClass().getName();
                if (transparent instanceof TTTransparentActivity && AdShowPolicy.isAdActivity(activityName)) {
                    Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + activity);
                    ((Activity) transparent).finish();
                    // From here on the held activity is not a TTTransparentActivity, so later
                    // creations take the else branch and return without doing anything.
                    transparentActivityRef = new SoftReference<Activity>(activity);


                } else {
                    Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                }

                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                return;
            } else {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            }

            // Reached only when no transparent activity is held.
            if (activity instanceof TTTransparentActivity) {
                transparentActivityRef = new SoftReference<Activity>(activity);
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                // Qualified super skips this class's override, which with the strategy on would
                // start yet another transparent activity instead of showing the ad.
                FullScreenAdController.super.bindAndShow(currentAd2, activity, extra, sceneTag);
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            }

        }

        // The remaining lifecycle events are ignored; only creation drives the flow.
        @Override
        public void onActivityDestroyed(@NonNull @ForbidWrapParam Activity activity) {
        }

        @Override
        public void onActivityStarted(@NonNull @ForbidWrapParam Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull @ForbidWrapParam Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull @ForbidWrapParam Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull @ForbidWrapParam Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull @ForbidWrapParam Activity activity, @NonNull Bundle outState) {
        }
    };



    /**
     * Returns 0 as soon as any candidate ad is showable, 1 if candidates exist but every one is
     * blocked, and 2 if there are no candidates at all. Primary, then priority, then secondary
     * lists are scanned, then cached entries. Example: a limited primary ad and an unlimited
     * secondary ad give 0; if both are limited the result is 1.
     */
    private int getShowStatus() {
        List<AdEventCallback> primaryAds = null;
        List<AdEventCallback> secondaryAds = null;
        List<AdEventCallback> priorityAds = null;
        // With no adDataStore all three lists stay null and only the cached entries decide.
        if (adDataStore != null) {
            primaryAds = adDataStore.getPrimaryAds();
            secondaryAds = adDataStore.getSecondaryAds();
            priorityAds = adDataStore.getPriorityAds();
        }

        // 是否存在已达上限的广告
        boolean hasAdInStrategy = false;

        // 判断当前广告是否遵循控制策略
        if (primaryAds != null && primaryAds.size() > 0) {
            for (AdEventCallback adInfo : primaryAds) {
                // An entry is a candidate only when it is non-null, belongs to adId and has not
                // been shown yet.
                if (adInfo == null || !adInfo.belongsTo(adId) || adInfo.hasShown()) {
                    continue;
                }
                if (reportBidResult(adInfo) || AdShowPolicy.isLimited(adInfo.getSlotId(), adInfo.getShowCount(), adInfo.getBidLevel())) {
                    hasAdInStrategy = true;
                    continue;
                }
                return 0;
            }
        }

        // 其次判断优先级广告
        if (priorityAds != null && priorityAds.size() > 0) {
            for (AdEventCallback adInfo : priorityAds) {
                if (adInfo == null || !adInfo.belongsTo(adId) || adInfo.hasShown()) {
                    continue;
                }
                if (reportBidResult(adInfo) || AdShowPolicy.isLimited(adInfo.getSlotId(), adInfo.getShowCount(), adInfo.getBidLevel())) {
                    hasAdInStrategy = true;
                    continue;
                }
                return 0;
            }
        }

        // 再次判断次级广告
        if (secondaryAds != null && secondaryAds.size() > 0) {
            for (AdEventCallback adInfo : secondaryAds) {
                if (adInfo == null || !adInfo.belongsTo(adId) || adInfo.hasShown()) {
                    continue;
                }
                if (reportBidResult(adInfo) || AdShowPolicy.isLimited(adInfo.getSlotId(), adInfo.getShowCount(), adInfo.getBidLevel())) {
                    hasAdInStrategy = true;
                    continue;
                }
                return 0;
            }
        }

        // 判断缓存广告是否遵循控制策略
        List<AdInfo2> list = null;
        // If building the list throws, the error is logged and the result is treated as having no
        // cached entries.
        try {
            list = buildAdInfoList();
        } catch(Throwable e) {
            LogUtils.d(e);
        }
        if (list != null && list.size() > 0) {
            for (AdInfo2 adInfo : list) {
                String title = adInfo.getTitle();
                // A cached entry counts only if its type check passes and the cache reports it
                // loadable for this adId, title and ad type.
                boolean isLoadable = adInfo.isAdTypeZeroOrHundred() && AdCacheManager.getInstance().isLoadable(adId, title, getAdType());
                if (isLoadable) {
                    int entriesState = AdCacheManager.getInstance().fetchEntries(title, adSlot, false);
                    // Only fetch state 3 makes an entry a candidate; any other state skips it
                    // without setting hasAdInStrategy.
                    if (entriesState == 3) {

                        if (findMatchingAd(adInfo) || AdShowPolicy.isLimited(adInfo.getSlotIdValue(), adInfo.getShowCount(), adInfo.getBidLevel())) {
                            hasAdInStrategy = true;
                            continue;
                        }
                        return 0;
                    }
                }
            }
        }

        // 所有适用的广告均已达上限
        if (hasAdInStrategy) {
            return 1;
        }


        return 2;
    }

    /**
     * Same test as reportBidResult, applied to cached AdInfo2 entries instead of AdEventCallback
     * ads.
     */
    private boolean findMatchingAd(AdInfo2 adInfo) {
        return adInfo.isAllowedByManager() && adInfo.getWeight() != 1;
    }

    /**
     * 判断广告是否上报竞价结果
     *
     * @param adInfo 广告实体
     * @return 是否上报竞价结果
     */
    private boolean reportBidResult(AdEventCallback adInfo) {
        return adInfo.isAllowedByManager() && adInfo.getWeight() != 1;
    }

    /**
     * With the strategy on, the show is deferred. The callbacks are registered before
     * startActivity so the transparent activity's creation is seen. FLAG_ACTIVITY_NEW_TASK is
     * needed because the start uses AdManager.getContext rather than the activity.
     */
    @Override
    public void bindAndShow(AdEventCallback callback, Activity activity, Object extra, String sceneTag) {
        // 是否启用转化屏策略
        if (isStrategyEnabled()) {
            registerLifecycle();
            createdActivity = new SoftReference<Activity>(activity);
            this.currentAd2 = callback;
            currentAd = callback;
            this.extra = extra;
            this.sceneTag = sceneTag;
            // 启动透明Activity
            Intent intent = new Intent(AdManager.getContext(), TTTransparentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdManager.getContext().startActivity(intent);
        } else {
            super.bindAndShow(callback, activity, extra, sceneTag);
        }
    }

    /**
     * Returns true only for a live activity, a status of 0 and a zero SDK check. Status 2 reports
     * 81008, status 1 reports 81009, and a nonzero check code is reported as-is.
     */
    private boolean checkShowConditions(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            return false;
        }
        int status = getShowStatus();
        if (status == 2) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            AdEventReporter.reportAdWithError(adSlot, 81008);
            return false;
        } else if (status == 1) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            AdEventReporter.reportAdWithError(adSlot, 81009);
            return false;
        }
        int checkCode = MediationAdManager.checkSdkParams(adId);
        if (checkCode != 0) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            AdEventReporter.reportAdWithError(adSlot, checkCode);
            return false;
        }
        return true;
    }

    /**
     * 检查所有前置条件
     */
    private boolean checkPreconditions(Activity transparent,Activity activity,AdEventCallback ad) {
        // Checks run in this order: show cap, host, ad, bid result, policy limit (81011),
        // transparent activity (81010). showCount is incremented before this call, so with
        // maxShowCount 2 the first call sees 1 and passes, and the second sees 2 and fails.
        if (showCount >= maxShowCount) {
            Logger2.logInfo(
                    StringHelper.getString(""),
                    StringHelper.getString("") + maxShowCount
            );
            return false;
        }
        if (null == activity) {
            Logger2.logInfo(
                    StringHelper.getString(""),
                    StringHelper.getString("")
            );
            return false;
        }
        if (null == ad) {
            Logger2.logInfo(
                    StringHelper.getString(""),
                    StringHelper.getString("")
            );
            return false;
        }
        // 是否上报竞价结果
        if (reportBidResult(ad)) {
            Logger2.logInfo(
                    StringHelper.getString(""),
                    StringHelper.getString("")
            );
            return false;
        }

        // 是否遵循控制策略
        if (AdShowPolicy.isLimited(ad.getSlotId(), ad.getShowCount(), ad.getBidLevel())) {
            Logger2.logInfo(
                    StringHelper.getString(""),
                    StringHelper.getString("") + ad.getSlotId() + StringHelper.getString("") + ad.getShowCount() + StringHelper.getString("") + ad.getBidLevel()
            );
            AdEventReporter.reportAdWithError(adSlot, 81011);
            return false;
        }

        // 是否有透明转换 Activity
        if (null == transparent) {
            Logger2.logInfo(
                    StringHelper.getString(""),
                    StringHelper.getString("")
            );
            AdEventReporter.reportAdWithError(adSlot, 81010);
            return false;
        }
        return true;
    }

    /**
     * 动态注册生命周期
     */
    private void registerLifecycle() {
        // Unregistering first keeps the same callbacks object from being registered twice.
        if (callbacksRegistered) return;
        Application application = AdManager.AppHolder.getApplication();
        // The flag stays false here, so a later call tries again.
        if (application == null) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        // 先清除可能残留的旧回调
        application.unregisterActivityLifecycleCallbacks(callbacks);
        // 注册新的回调
        application.registerActivityLifecycleCallbacks(callbacks);
        callbacksRegistered = true;
    }


    /**
     * 展示广告
     */
    public void onShowAd(Activity topActivity, Object extra, String sceneTag){

    }

    /**
     * Bid mode is reported only once the delayed show has run.
     */
    @Override
    public boolean isBidMode() {
        return adShown;
    }

    /**
     * maxShowCount is taken from getMinLevel without a fallback. timeoutMs comes from
     * resolveRuleType(getSortType()), and a result of 0 or less becomes 15000.
     */
    public void loadConfig(AdSlot2 adSlot) {
        init(adSlot);
        if (adRanker != null) {
            adType = adRanker.getLimitCount();
            // ============== 读取最大展示次数（minLevel），默认为 2 ==============
            if (isStrategyEnabled()) {
                maxShowCount = adRanker.getMinLevel();
                int sortType = adRanker.getSortType();
                timeoutMs = adRanker.resolveRuleType(sortType);
                if (timeoutMs <= 0) {
                    timeoutMs = 15000;
                }
                // Main-looper handler, so the delayed runnables finish activities and show Toasts
                // on the UI thread.
                mainHandler = new Handler(Looper.getMainLooper());
            } else {
                Logger2.logInfo(StringHelper.getString(""),
                        StringHelper.getString(""));
            }
        }
    }

    /**
     * 释放所有资源
     */
    private void release() {
        // Passing null removes every pending runnable, including the delayed show and any
        // countdown Toasts; showCount is not reset.
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        Application application = AdManager.AppHolder.getApplication();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacksRegistered = false;
        }
    }

    /**
     * 启动关闭计时逻辑
     */
    public final void startCountdown() {
        // Every call counts toward showCount, even one that then fails its checks.
        if (!isStrategyEnabled()) return;

        // 计数 +1
        autoFinish = true;
        showCount++;

        final Activity activity = createdActivity.get();
        final Activity transparent = transparentActivityRef.get();
        final AdEventCallback ad = currentAd2;

        // 初始控制，若失败则释放
        if (!checkPreconditions(transparent,activity,ad)) {
            release();
            return;
        }
        if (null == mainHandler) {
            return;
        }

        // Clears runnables left by an earlier call so only one show stays scheduled.
        mainHandler.removeCallbacksAndMessages(null);
        // Example with timeoutMs 15000: the Toast appears at 13000 ms, the countdown Toast at
        // 14000 ms, and the show runs at 15000 ms.
        postFinishTimeout(mainHandler, transparent);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The transparent activity may have finished during the wait, so the conditions
                // are checked again before showing.
                if (!checkShowConditions(transparent)) {
                    // 条件校验不通过，提前释放
                    release();
                    return;
                }
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                // Cleared before finishing so that handleAutoFinish, if called afterwards, does
                // not release.
                autoFinish = false;
                transparent.finish();
                ad.prepareShow();
                // Clearing the reference lets onActivityCreated bind again if a new
                // TTTransparentActivity is created later.
                transparentActivityRef = new SoftReference<Activity>(null);
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                adShown = true;
                onShowAd(activity, extra, sceneTag);
            }
        }, timeoutMs);
    }

    /**
     * 超时前展示倒计时 Toast
     */
    private void postFinishTimeout(final Handler handler, final Activity transparent) {
        // When timeoutMs is 2000 or less there is no warning Toast.
        final int finishDelay = timeoutMs - 2000;
        if (finishDelay <= 0) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!checkShowConditions(transparent)) {
                    release();
                    return;
                }
                final Toast toast = Toast.makeText(AdManager.getContext(), StringHelper.getString(""), Toast.LENGTH_SHORT);
                toast.show();
                // Starting with remaining 1 gives one numbered Toast after a second, then a final
                // run that cancels it.
                handler.postDelayed(new CountdownToast(toast, 1, handler), 1000L);
            }
        }, finishDelay);
    }

    /**
     * 取消次数统计，并释放回调 / handler
     */
    public final void cancelCountdown() {
        // showCount is left unchanged; only the handler and callbacks are released.
        if (!isStrategyEnabled()) return;
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
        release();
    }

    /**
     * 自动关闭时结束透明 Activity 并释放资源
     */
    public final void handleAutoFinish() {
        if (!isStrategyEnabled()) return;
        if (autoFinish) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            Activity activity = transparentActivityRef.get();
            // If the held activity was swapped for an ad activity, it is not finished here, but
            // release still runs.
            if (activity instanceof TTTransparentActivity) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                activity.finish();
                transparentActivityRef = new SoftReference<Activity>(null);
            }
            release();
            return;
        }
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
    }

    // 增加 Toast 循环展示工具类，自动销毁当前 Toast
    public static class CountdownToast implements Runnable {
        public Toast toast;
        public final int remaining;
        public final Handler handler;

        /**
         * Created only within this file, starting from postFinishTimeout.
         */
        private CountdownToast(Toast toast, int remaining, Handler handler) {
            this.toast = toast;
            this.remaining = remaining;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Each step cancels the previous Toast, shows the remaining number and posts the next
            // step one second later with remaining minus 1; at 0 it only cancels the last Toast.
            if (remaining > 0) {
                toast.cancel();
                toast = Toast.makeText(AdManager.getContext(), remaining + StringHelper.getString(""), Toast.LENGTH_SHORT);
                toast.show();
                handler.postDelayed(new CountdownToast(toast, remaining - 1, handler), 1000L);
            } else {
                toast.cancel();
            }
        }
    }
}
