/*
 * Runs a follow-on rewarded-ad flow for a host screen and keeps the state that flow needs.
 * onRewardAction takes a user action and either opens a confirmation dialog or starts loadReward
 * directly. loadReward looks up cached slot data and asks the shared loader for an ad. When the
 * loader returns a RewardVideoAdImpl, it is tagged with this controller's id, next count, session
 * and scene, then shown on the host activity. refreshReward asks a cross-process service for the
 * next state, and applyBundle feeds the reply back into the fields and the host. The atomic flags
 * are read and written by UI-thread callbacks and background tasks, and toJson and loadState save
 * and restore the fields as JSON.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.event.PlayEventSender;
import com.bytedance.sdk.openadsdk.core.IAdService;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoAdImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.dialog.BonusDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.dialog.BonusDialogImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.RewardAdLoader;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.RewardLoadListener;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.cache.CacheManager;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAidl;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigBlock;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.api.callback.model.PlayModel;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 激励闭环控制器，用于管理激励广告的闭环流程，包括广告加载、激励领取、状态管理等。
 */
public class RewardBonusController implements RewardBonusCallback {

    /**
     * SDK 宿主，用于提供上下文和广告回调。
     */
    public final Host host;

    /**
     * 激励领取弹窗。
     */
    public BonusDialog rewardDialog;

    /**
     * 是否已发放激励，使用原子操作保证线程安全。
     */
    public final AtomicBoolean rewarded = new AtomicBoolean(false);

    /**
     * 是否正在加载中，使用原子操作保证线程安全。
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 激励广告是否已加载成功并展示，使用原子操作保证线程安全。
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * 当前已领取的激励次数。
     */
    public int rewardCount = 0;

    /**
     * 激励ID，用于标识当前激励广告。
     */
    public int rewardId;

    /**
     * 激励是否可用。
     */
    public boolean rewardEnabled;

    /**
     * 激励信息。
     */
    public String rewardInfo = "";

    /**
     * 激励扩展信息。
     */
    public String rewardExtra = "";

    /**
     * 激励是否可用，用于当前控制器的状态管理。
     */
    public boolean enabled = true;

    /**
     * 场景ID。
     */
    public String sessionId = "";

    /**
     * 场景标签。
     */
    public String sceneTag = "";

    /**
     * 弹窗文案。
     */
    public String dialogText = "";

    /**
     * 构造函数，用于初始化激励闭环控制器。
     *
     * @param host SDK 宿主
     */
    public RewardBonusController(Host host) {
        // The host is stored as given. showToast, onRewardAction and refreshReward check it before
        // use, while loadReward, applyBundle and showRewardDialog use it directly and rely on
        // being reached through those checks.
        this.host = host;
    }

    /**
     * 显示Toast提示信息。
     *
     * @param toast Toast提示信息
     */
    private void showToast(final String toast) {
        // 检查宿主和Activity是否有效
        if (this.host == null || this.host.getActivity() == null) {
            // The toast uses the activity as its context, so without one the message is dropped
            // rather than shown.
            return;
        }

        // 切换到主线程显示Toast
        MainThreadExecutor.runOnUiThread(new Runnable() {
            // Callers include loader callbacks and the catch in loadReward, so the toast is always
            // posted to the UI thread instead of assuming the current thread.
            @Override
            public void run() {
                // 显示Toast提示
                ToastUtils.show(host.getActivity(), toast, 0);
            }
        });
    }

    /**
     * 创建加载进度条。
     *
     * @param context 上下文
     * @return 加载进度条对象
     */
    private TTProgressBar createLoadingBar(Context context) {
        TTProgressBar progressBar = new TTProgressBar(context);

        // FrameLayout.LayoutParams sizes are raw pixels, so the bar is a fixed 240 by 240 px
        // square, while the padding below is density-scaled; CENTER gravity applies once the host
        // places it in a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(240, 240);
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);

        GradientDrawable bgDrawable = new GradientDrawable();
        // The helper receives the same drawable and the 2.0f argument, and its return value is
        // used as that drawable's corner radius.
        float radius = UiStringHelper.setDrawableColorAndDp("", bgDrawable, context, 2.0f);
        bgDrawable.setCornerRadius(radius);
        progressBar.setBackground(bgDrawable);
        // The inset is converted from 10 dp, so on a density-3.0 screen it becomes 30 px on each
        // side.
        int inset = ViewUtils.dpToPx(context, 10.0f);
        progressBar.setPadding(inset, inset, inset, inset);
        progressBar.setIndeterminateDrawable(
                ResourcesUtils.getDrawable(context, StringHelper.getString("")));
        return progressBar;
    }

    /**
     * 应用Bundle数据，更新控制器状态。
     *
     * @param data Bundle数据
     */
    private void applyBundle(Bundle data) {
        // This runs on refreshReward's worker thread with the service reply; if the reply is null,
        // this call throws and the worker's catch swallows it, leaving the state refreshReward
        // set.
        boolean rewardEnabled = data.getBoolean(StringHelper.getString(""));
        sessionId =
                data.getString(StringHelper.getString(""));
        sceneTag =
                data.getString(StringHelper.getString(""));
        dialogText =
                data.getString(StringHelper.getString(""));
        // The reply decides enabled, so a false value keeps the bonus disabled after refreshReward
        // switched it off.
        enabled = rewardEnabled;

        // The host is told only when the reply re-enables the bonus, because the disabled state
        // was already reported before the request; the callback is posted since this method runs
        // off the main thread.
        if (rewardEnabled) {
            MainThreadExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.onBonusStateChanged(true, sessionId,
                            sceneTag
                    );
                }
            });
        }
    }

    /**
     * 通过跨进程服务发送请求。
     */
    private void requestReward() {

        // The request carries the source ad's key and no Bundle, and the reply is discarded, so
        // this is a one-way notification.
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                try {
                    // Any failure in binding or calling the service is swallowed, so dismiss gets
                    // no signal about whether the call went through.
                    IAdService mSdkService = IAdService.SdkManagerFactory.asInterface(
                            MultiProcessAidl.getInstance(SdkContext.getContext()).getBinder(5));
                    mSdkService.callMethod(
                            ConfigBlock.getAdKey(host.getSourceAd()),
                            StringHelper.getString(""), null);
                } catch (Throwable e) {
                }
            }
        }, 5);
    }

    /**
     * 开始加载激励广告。
     */
    private void loadReward() {
        // loading is raised before any work so onRewardAction and both dialog callbacks refuse to
        // start a second load. Only the failure paths clear it; after a successful show it stays
        // true and further actions return false.
        try {
            loading.set(true);
            String id = ConfigBlock.getHint(host.getAdInfo());
            // The slot id falls back from the configured hint to rewardId, so an empty hint and
            // rewardId 7 look up "7".
            if (TextUtils.isEmpty(id)) {
                id = String.valueOf(rewardId);
            }
            if (TextUtils.isEmpty(id)) {
                id = String.valueOf(AppEnvUtils.getAdTypeCode(host.getAdInfo()));
            }
            // The cached slot data, the label and the current rewardCount are what the shared
            // loader receives.
            AdSlotInfo material = CacheManager
                    .getInstance().getMaterial(id);
            String extra = ConfigBlock.getLabel(host.getAdInfo());
            RewardAdLoader controller = RewardAdLoader.getInstance();
            // Of the listener's four callbacks, sendCode reports a failed load and sendEvent
            // delivers the result. sendEmpty and sendEventAsync do nothing here.
            controller.load(material, extra, rewardCount, new RewardLoadListener(new PlayEventSender(null) {
                @Override
                public void sendEmpty() {
                }

                @Override
                public void sendCode(final int rit, final String code) {
                    // On failure the loading flag is cleared so the user can retry, the dialog is
                    // told if one exists, and the loading view is removed with 8, the value of
                    // View.GONE.
                    MainThreadExecutor.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(StringHelper.getString(""));
                            loading.set(false);
                            if (rewardDialog != null) {
                                rewardDialog.onLoadFailed();
                            }
                            host.setLoadingView(8, null);
                        }
                    });
                }


                @Override
                public void sendEvent(final PlayModel event) {
                    MainThreadExecutor.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a RewardVideoAdImpl can be configured and shown. Any other
                            // result is handled like a failure: a toast is shown and loading is
                            // cleared, while finished stays false.
                            if (event instanceof RewardVideoAdImpl) {
                                RewardVideoAdImpl result = (RewardVideoAdImpl) event;
                                result.setBonusAd(true);
                                result.setRewardId(rewardId);
                                // The shown ad carries the next round number without changing this
                                // controller's count, so after 2 collected rewards the ad gets 3
                                // and rewardCount is still 2.
                                result.setRewardCount(rewardCount + 1);
                                result.setSourceAd(host.getSourceAd());
                                // Session and scene are copied only as a pair; if either is empty,
                                // neither is set on the ad.
                                if (TextUtils.isEmpty(sessionId)
                                        || TextUtils.isEmpty(sceneTag)) {
                                } else {
                                    result.setSceneTag(sceneTag);
                                    result.setSessionId(sessionId);
                                }
                                result.setRewardEnabled(rewardEnabled);
                                result.showRewardVideoAd(host.getActivity());
                                host.onBonusAdShown();
                                // finished is raised after the show call and is the only place it
                                // is set, so isFinished reports a successful show.
                                finished.set(true);
                            } else {
                                showToast(StringHelper.getString(""));
                                loading.set(false);
                            }
                            // The loading view is removed on both branches, whether or not the
                            // result could be shown.
                            host.setLoadingView(8, null);
                        }
                    });
                }

                @Override
                public void sendEventAsync(PlayModel event) {
                }
            }));

        } catch (Throwable e) {
            // Exceptions thrown while starting the load, from config lookups, the cache or the
            // loader, end here and release the loading flag so a later action can retry.
            loading.set(false);
            showToast(StringHelper.getString(""));
        }
    }

    /**
     * 获取激励信息。
     *
     * @return 激励信息
     */
    @Override
    public String getRewardInfo() {
        return rewardInfo;
    }

    /**
     * 调用弹窗并通知跨进程服务。
     */
    @Override
    public void dismiss() {
        // The dialog built by showRewardDialog, if any, is shown again before the service
        // notification is sent.
        if (rewardDialog != null) {
            rewardDialog.show();
        }
        this.requestReward();
    }

    /**
     * 加载控制器状态。
     *
     * @param state 状态字符串
     */
    @Override
    public void loadState(String state) {
        try {
            // The input is expected in the shape toJson writes. Because the rewarded key is read
            // first with getBoolean, invalid JSON or a missing key aborts before any field
            // changes. The opt reads then default to 0, false or an empty string for missing keys.
            JSONObject data = new JSONObject(state);

            rewarded.set(data.getBoolean(StringHelper.getString("")));

            rewardId = data.optInt(StringHelper.getString(""));
            rewardCount = data.optInt(StringHelper.getString(""));
            rewardEnabled = data.optBoolean(StringHelper.getString(""));
            enabled = data.optBoolean(StringHelper.getString(""));
            sessionId =
                    data.optString(StringHelper.getString(""));
            sceneTag =
                    data.optString(StringHelper.getString(""));
            rewardInfo =
                    data.optString(StringHelper.getString(""));
            sceneTag =
                    data.optString(StringHelper.getString(""));
        } catch (Exception e) {
        }
    }

    /**
     * 处理激励广告的动作。
     *
     * @param type 动作类型
     * @return 动作是否成功
     */
    @Override
    public boolean onRewardAction(int type) {
        // 检查宿主和Activity是否有效
        if (this.host == null || this.host.getActivity() == null || this.host.getAdInfo() == null) {
            // Checks run in a fixed order (host and ad info, then an in-flight load, then
            // enabled), and any failing check returns false with no side effects.
            return false;
        }

        // 检查是否正在加载中
        if (this.loading.get()) {
            return false;
        }

        // 检查激励是否可用
        if (!this.enabled) {
            return false;
        }

        // Process action based on type
        switch (type) {
            // Type 1
            case 1:
                // Show loading indicator
                this.host.setLoadingView(0, createLoadingBar(this.host.getActivity()));

                // Load and show reward ad
                loadReward();

                // Report event
                EventLogger.reportStringEvent(
                        this.host.getAdInfo(),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        StringHelper.getString("")
                );
                // true means the load was started, not that an ad was shown; the outcome arrives
                // later through the loader listener.
                return true;

            // Type 2: show reward dialog
            case 2:
                // The dialog path returns false when the dialog is turned off in config, and
                // otherwise returns the result of showing the dialog.
                return showRewardDialog();

            // Type 3
            case 3:
                // Show loading indicator
                this.host.setLoadingView(0, createLoadingBar(this.host.getActivity()));

                // Load and show reward ad
                loadReward();

                // Report event
                EventLogger.reportStringEvent(
                        this.host.getAdInfo(),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        StringHelper.getString("")
                );
                // The same steps as type 1: show the progress bar, start the load and report an
                // event.
                return true;

            // Other action types
            default:
                // Unrecognized action types count as handled but do nothing.
                return true;
        }
    }

    /**
     * 刷新激励广告状态。
     */
    @Override
    public void refreshReward() {
        // 检查宿主和Activity是否有效
        if (this.host == null || this.host.getActivity() == null || this.host.getAdInfo() == null) {
            return;
        }

        // 检查是否启用了激励展示
        if (!ConfigBlock.isDisplayable(this.host.getAdInfo())) {
            // When the ad's config does not allow display, neither branch runs and enabled keeps
            // its current value.
            return;
        }

        // 未启用激励时
        if (!this.rewardEnabled) {
            // 根据当前激励次数决定是否启用
            this.enabled = (this.rewardCount == 0);

            // 通知宿主状态变更
            this.host.onBonusStateChanged(this.enabled, null, null);
        } else {
            // 暂时禁用当前激励
            this.enabled = false;
            // When rewardEnabled is false, enabled becomes true only before any reward has been
            // collected (count 0 gives true, 1 gives false), and the host gets null session and
            // scene. When it is true, the bonus is disabled and reported at once, and applyBundle
            // may re-enable it once the reply arrives.
            this.host.onBonusStateChanged(this.enabled, this.sessionId, this.sceneTag);

            // Next reward count sent with the request
            final int nextCount = this.rewardCount + 1;

            // Start background task to update reward state
            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    // If the binder, the call or applyBundle fails, the bonus stays disabled
                    // because enabled was already cleared on the calling thread.
                    try {
                        // Get SDK service instance
                        IAdService service = IAdService.SdkManagerFactory.asInterface(MultiProcessAidl
                                .getInstance(SdkContext.getContext())
                                .getBinder(5));

                        // Prepare request data
                        Bundle requestData = new Bundle();

                        // nextCount was captured before the task was queued, so a count of 2 sends
                        // 3 even if setRewardCount changes the field before the worker runs.
                        requestData.putInt(StringHelper.getString(""), nextCount);

                        // Execute reward service
                        Bundle response = service.callMethod(
                                ConfigBlock.getAdKey(host.getSourceAd()),
                                StringHelper.getString(""),
                                requestData
                        );

                        // Process response
                        applyBundle(response);

                    } catch (Throwable ignored) {
                    }
                }
            }, 5);
        }

    }

    /**
     * 设置当前已领取的激励次数。
     *
     * @param count 当前已领取的激励次数
     */
    @Override
    public void setRewardCount(int count) {
        // A plain field write, unlike the atomic flags. The value is read by loadReward's
        // callbacks and by refreshReward when they run.
        this.rewardCount = count;
    }

    /**
     * 设置激励信息。
     *
     * @param info 激励信息
     */
    @Override
    public void setRewardInfo(String info) {
        this.rewardInfo = info;
    }

    /**
     * 设置是否已发放激励。
     *
     * @param rewarded 是否已发放激励
     */
    @Override
    public void setRewarded(boolean rewarded) {
        this.rewarded.set(rewarded);
    }

    /**
     * 获取是否已发放激励。
     *
     * @return 是否已发放激励
     */
    @Override
    public boolean isRewarded() {
        return this.rewarded.get();
    }

    /**
     * 将控制器状态转换为JSON字符串。
     *
     * @return JSON字符串
     */
    @Override
    public String toJson() {
        JSONObject data = new JSONObject();

        try {
            // The keys mirror loadState, with rewarded first. If a put throws, the entries added
            // so far are still serialized.
            data.put(StringHelper.getString(""), rewarded.get());

            data.put(StringHelper.getString(""), rewardId);
            data.put(StringHelper.getString(""), rewardCount);
            data.put(StringHelper.getString(""), rewardEnabled);
            data.put(StringHelper.getString(""), enabled);
            data.put(StringHelper.getString(""), sessionId);
            data.put(StringHelper.getString(""), sceneTag);
            data.put(StringHelper.getString(""), rewardInfo);
            data.put(StringHelper.getString(""), rewardExtra);
        } catch (Exception e) {
        }

        return data.toString();
    }

    /**
     * 获取激励扩展信息。
     *
     * @return 激励扩展信息
     */
    @Override
    public String getRewardExtra() {
        return rewardExtra;
    }

    /**
     * 设置激励ID。
     *
     * @param id 激励ID
     */
    @Override
    public void setRewardId(int id) {
        this.rewardId = id;
    }

    /**
     * 设置激励扩展信息。
     *
     * @param extra 激励扩展信息
     */
    @Override
    public void setRewardExtra(String extra) {
        this.rewardExtra = extra;
    }

    /**
     * 设置激励是否可用。
     *
     * @param enabled 激励是否可用
     */
    @Override
    public void setRewardEnabled(boolean enabled) {
        // This flag chooses which branch refreshReward takes and is copied onto each bonus ad that
        // loadReward shows.
        this.rewardEnabled = enabled;
    }

    /**
     * 获取激励广告是否已加载成功并展示。
     *
     * @return 激励广告是否已加载成功并展示
     */
    @Override
    public boolean isFinished() {
        return finished.get();
    }

    /**
     * 获取激励领取弹窗是否正在显示。
     *
     * @return 激励领取弹窗是否正在显示
     */
    @Override
    public boolean isDialogShowing() {
        // The reference is null until showRewardDialog first runs, so no dialog means not showing.
        if (rewardDialog == null) {
            return false;
        }
        return rewardDialog.isShowing();

    }

    /**
     * 显示激励领取弹窗。
     *
     * @return 是否成功显示激励领取弹窗
     */
    private boolean showRewardDialog() {
        // Check if reward dialog feature is enabled
        if (!ConfigBlock.isDialogEnabled(host.getAdInfo())) {
            // When the dialog feature is off in config, nothing is created and the action reports
            // failure.
            return false;
        }

        // If loading, return success
        if (loading.get()) {
            // While a load is in flight, a dialog request counts as handled without creating a
            // dialog.
            return true;
        }

        // Create dialog event listener
        RewardCallback dialogListener = new RewardCallback() {
            @Override
            public void onConfirm() {
                // Check loading status
                if (loading.get()) {
                    // Confirm is ignored during a load so a second tap cannot start a parallel
                    // load.
                    return;
                }

                // Hide dialog
                if (rewardDialog != null) {
                    // The dialog is hidden before loading, and sendCode later calls onLoadFailed
                    // on the same instance if the load fails.
                    rewardDialog.hide();
                }

                // Load and show rewarded ad
                loadReward();

                // Report dialog confirmation click
                EventLogger.reportStringEvent(
                        host.getAdInfo(),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        StringHelper.getString("")
                );
            }

            @Override
            public void onCancel() {
                // Check loading status
                if (loading.get()) {
                    // Cancel is also ignored during a load, so the host is not told the dialog was
                    // dismissed while an ad is on its way.
                    return;
                }

                // Report dialog exit click
                EventLogger.reportStringEvent(
                        host.getAdInfo(),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        null
                );

                // Notify host
                host.onBonusDialogCancel();
            }
        };

        // Create new reward dialog
        rewardDialog = new BonusDialogImpl(
                this.host.getActivity(),
                this.host.getAdInfo()
        );

        // Set dialog properties
        rewardDialog.setSessionId(sessionId);
        // A new dialog is built on every call and replaces the previous reference. It takes the
        // session, scene and text last set by applyBundle, plus the session and scene restored by
        // loadState.
        rewardDialog.setSceneTag(sceneTag);
        rewardDialog.setDialogText(dialogText);

        // Notify host about to show dialog
        host.onBonusDialogShow();

        // Show dialog and return result
        return rewardDialog.setListener(dialogListener).show();
    }
}
