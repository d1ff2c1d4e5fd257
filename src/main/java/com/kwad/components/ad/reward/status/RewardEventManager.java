/*
 * Process-wide singleton that holds the current reward status of a rewarded video and pushes it to
 * registered WebView JS callbacks. updateStatus writes the status code into the shared event and
 * calls dispatchStatus. On the first rewarded status since reset, dispatchStatus fires the
 * listener's extra-reward callback and the verify report; every dispatch then sends the event to
 * each live callback. reportRewardShown shows a toast once the rewarded state is reached. reset
 * clears the status, both once-flags and the caller context, so the one-shot actions can run again
 * for the next ad.
 */
package com.kwad.components.ad.reward.status;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.components.ad.reward.callback.RewardUtils;
import com.kwad.components.core.webview.jshandler.WebViewJsCallback;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * <p>
 * 激励视频奖励状态管理，将状态分发给已注册的 JS 回调
 *
 */
public class RewardEventManager {

    /**
     * Volatile together with the double check in getInstance makes other threads see a fully
     * constructed instance.
     */
    public static volatile RewardEventManager instance;
    @Nullable
    public RewardEvent status;
    public volatile boolean rewardVerified = false;
    public volatile boolean reported = false;
    public RewardPresenterContext callerContext;

    public static RewardEventManager getInstance() {
        if (instance == null) {
            synchronized (RewardEventManager.class) {
                if (instance == null) {
                    instance = new RewardEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callbacks are held weakly and pruned during dispatch; copy-on-write iteration walks a
     * snapshot, so removing entries inside the loop does not throw
     * ConcurrentModificationException.
     */
    public List<WeakReference<WebViewJsCallback>> listeners = new CopyOnWriteArrayList<>();

    private synchronized boolean isRewarded() {
        return status != null && status.rewardStatus == RewardEvent.STATUS_REWARDED;
    }

    /**
     * Requires callerContext to be set; dispatchStatus calls this only on the first rewarded
     * dispatch after reset.
     */
    private boolean isNeoScan() {
        return callerContext.mAdResultData.adGlobalConfigInfo != null
                && callerContext.mAdResultData.adGlobalConfigInfo.neoPageType == 1;
    }

    public final synchronized void dispatchStatus(AdTemplate template, RewardEvent status) {
        if (template == null) {
            return;
        }
        // status is dereferenced here before any other use, so callers must pass a non-null event.
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + status.toJson().toString());
        this.status = status;
        // 奖励验证通过时只回调一次
        if (status.rewardStatus == RewardEvent.STATUS_REWARDED) {
            // rewardVerified limits the verify callback and report to one per reset, even when
            // rewarded status is dispatched repeatedly.
            if (!rewardVerified) {
                rewardVerified = true;
                RewardCallbackHelper.notifyExtraRewardVerify(this.status, RewardUtils.getInteractionListener(template.getUniqueId()));
                AdLogInfo.reportRewardVerify(template, isNeoScan());
            }
        }
        for (WeakReference<WebViewJsCallback> callbackWeakReference : listeners) {
            // A reference cleared by garbage collection means its callback is gone, so the entry
            // is dropped instead of sent.
            if (callbackWeakReference.get() == null) {
                listeners.remove(callbackWeakReference);
            } else {
                // Returns this.status, which was just assigned above, so every callback receives
                // the same event object that was passed in.
                JsonParsable paramBase = getOrCreateStatus();
                Logger2.d(StringHelper.getString(""), StringHelper.getString("") + paramBase.toJson().toString());
                callbackWeakReference.get().sendToJs(paramBase);
            }
        }
    }

    public final synchronized void updateStatus(AdTemplate template, int status) {
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + status);
        // callerContext 满足条件时不接受 STATUS_NONE 更新，避免覆盖已有状态
        if (callerContext != null && callerContext.isRewardGranted()) {
            if (status == RewardEvent.STATUS_NONE) {
                Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
        }

        // The shared event is changed in place. Example: with status null, a new event is created
        // with rewardStatus 0, set to the given code, then dispatched to all callbacks.
        RewardEvent rewardEvent = getInstance().getOrCreateStatus();
        rewardEvent.setStatus(status);
        getInstance().dispatchStatus(template, rewardEvent);
    }

    @NonNull
    public final synchronized RewardEvent getOrCreateStatus() {
        if (status == null) {
            status = RewardCallbackHelper.createStatus();
            status.rewardStatus = 0;
        }
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + status.rewardStatus);
        return status;
    }

    /**
     * Registered listeners are kept across reset; only status, flags and context are cleared.
     */
    public final synchronized void reset() {
        status = null;
        reported = false;
        rewardVerified = false;
        callerContext = null;
    }

    /**
     * 奖励验证通过后只执行一次
     */
    public final void reportRewardShown(Context context) {
        boolean rewarded = isRewarded();
        String desc = StringHelper.getString("");
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(builder, rewarded, "");
        UiStringHelper.logBooleanKwad(builder, reported, desc);
        // The toast appears only while the current status is rewarded and no toast has been shown
        // since the last reset.
        if (!reported && rewarded) {
            reported = true;
            ToastUtils.showToast(context, StringHelper.getString(""));
        }
    }

    public final void setCallerContext(final RewardPresenterContext context) {
        this.callerContext = context;
    }

    public final void addListener(WebViewJsCallback callback) {
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + callback);
        if (callback != null) {
            // Held weakly so registration does not keep the WebView callback alive.
            listeners.add(new WeakReference(callback));
        }
    }
}
