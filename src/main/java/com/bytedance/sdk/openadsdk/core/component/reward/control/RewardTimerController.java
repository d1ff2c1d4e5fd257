/*
 * Runs a timed-task reward video in which a reward can come from a watch-time limit, a tip dialog,
 * a live-ad countdown or a server check. On each progress update, the played time goes into the
 * task info and into the ITRewardChecker handlers of the three monitors. Then, unless the JS
 * bridge is ready, the method either advances the live-ad countdown or, once the configured limit
 * has passed, pauses video and shows a RewardTipDialog backed by a ClickProcessor. Results from
 * onActivityResult and the onPause server check reach the page through the JS bridge.
 * rewardGranted, once set, makes canGrantReward return true.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.click.ClickProcessor;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardTimerLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardTipDialog;
import com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickCallback;
import com.bytedance.sdk.openadsdk.core.interaction.click.report.ReportSender;
import com.bytedance.sdk.openadsdk.core.interaction.component.reward.ITRewardChecker;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ActionConfig;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings2.NativeConfig;
import com.bytedance.sdk.openadsdk.core.settings2.RewardCheckResult;
import com.bytedance.sdk.openadsdk.core.settings2.TaskInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ApiResponses;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class RewardTimerController extends BaseController {
    /**
     * Created together with the tip dialog. Confirm forwards to it, and its process override
     * dismisses the dialog.
     */
    public ClickProcessor rewardHelper;

    /**
     * Set once checkTimerFinished sees completion or the limit reached. After that the method
     * returns immediately.
     */
    public boolean timerFinished = false;

    /**
     * True from just before the tip dialog is built until it is closed. isDialogShowing reports
     * it.
     */
    public final AtomicBoolean dialogShowing = new AtomicBoolean(false);

    /**
     * Set in onActivityResult when the returned time is not positive. It makes canGrantReward true
     * and stops later onActivityResult handling.
     */
    public boolean rewardGranted;

    /**
     * onProgressUpdate returns while this is non-null, so that method builds the tip dialog at
     * most once unless the field is cleared.
     */
    public RewardTipDialog rewardDialog;

    public static boolean canShowLive(AdModel adModel) {
        return LiveMetricsHelper.canShowLive(adModel);
    }

    /**
     * Always 2, whatever ad is passed. getRewardType reports it.
     */
    public static int getTimerType(AdModel adModel) {
        return 2;
    }

    public RewardTimerController(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout createLayout(boolean autoControl) {
        // The layout is stored in rewardLayout so that updateCountdown can later cast it to
        // RewardTimerLayout.
        return rewardLayout = new RewardTimerLayout(activity, adInfo, autoControl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with extras is handled, and only when ActionConfig does not allow
        // the ad and no reward has been granted yet.
        if (ActionConfig.isAllowed(adInfo)) {
            return;
        }

        if (requestCode != 1) {
            return;
        }

        if (data == null || data.getExtras() == null) {
            return;
        }

        if (rewardGranted) {
            return;
        }

        // Example: played time 20 and a returned 15 add 5 to the activity's play time and send 5
        // to the page. A returned value of 0 or less still adds the full played time, then grants
        // the reward, reports success and resets the monitors' play time to 0.
        long serverTime = data.getExtras().getLong(StringHelper.getString(""));
        long clientTime = getPlayedTime();

        long diff = clientTime - serverTime;
        // The long difference is narrowed to int before use.
        int playDuration = (int)diff;

        activity.addPlayTime(playDuration, false);

        if (serverTime <= 0) {
            notifyRewardState(true);
            updatePlayableTime(0);

            rewardGranted = true;

            return;
        }

        sendPlayDuration(playDuration);
    }

    @Override
    public void onProgressUpdate() {
        super.onProgressUpdate();

        // Play time is pushed on every update, before any of the early returns below.
        updatePlayDuration();

        // A ready JS bridge ends all further handling on this update.
        if (jsBridge.isReady()) {
            return;
        }

        // Live ads only run the countdown check and never reach the tip dialog.
        if (EventReporter.getInstance().isLiveAd(adInfo)) {
            checkTimerFinished();
            return;
        }

        if (!ActionConfig.isEnabled(adInfo))
            return;

        if (rewardDialog != null)
            return;

        // The tip dialog is skipped when this feature switch is on, and also in action mode 1.
        if (FeatureSwitches.getInstance().getBoolean(StringHelper.getString(""), false)) return;

        if (ActionConfig.getMode(adInfo) == 1)
            return;

        // Example: a limit of 15 keeps the dialog away until the timer reaches 15000 ms.
        if (timer.getElapsedMillis() < ActionConfig.getLimit(adInfo) * 1000L) {
            return;
        }

        // The flag is set before playback is paused and the dialog built, so isDialogShowing is
        // already true while it appears.
        dialogShowing.set(true);

        // Pause playback while the dialog is shown
        if (timer != null && timer.isRunning()) {
            activity.pauseVideo();
        }

        rewardDialog = new RewardTipDialog(activity, adInfo, new RewardTipDialog.Listener() {
            @Override
            public void onClose(Dialog dialog) {
                // Closing dismisses the dialog, resumes the video and clears the flag, in that
                // order.
                rewardDialog.dismiss();

                activity.resumeVideo();

                dialogShowing.set(false);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // Confirm merges an extra flag into the ReportSender handler and processes a blank
                // ClickInfo. The process override below then dismisses the dialog. rewardHelper is
                // assigned before show() is called.
                if (rewardHelper != null) {
                    HashMap<String, Object> extraInfo = new HashMap<>();
                    extraInfo.put(StringHelper.getString(""), Boolean.TRUE);
                    rewardHelper.getHandler(ReportSender.class).mergeExtras(extraInfo);
                    rewardHelper.process(null, new ClickInfo());
                }
            }
        });

        rewardHelper = new ClickProcessor(activity, adInfo, reportType, 7) {
            @Override
            public void process(View view, ClickInfo clickInfo) {
                super.process(view, clickInfo);

                rewardDialog.dismiss();
            }
        };
        // The activity receives the processor's ClickCallback handler, so clicks outside the
        // dialog report through the same processor.
        ClickCallback callback = rewardHelper.getHandler(ClickCallback.class);

        activity.setClickCallback(callback);

        rewardDialog.setClickHandler(rewardHelper);

        // The dialog is not shown while the activity is finishing.
        if (!activity.isFinishing()) {
            rewardDialog.show();
        }
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public boolean isSkipEnabled() {
        // useCustomLayout is always true here, so this reduces to the native skip type being 1.
        return useCustomLayout() && NativeConfig.getSkipType(adInfo) == 1;
    }

    @Override
    public int getRewardType() {
        return getTimerType(adInfo);
    }

    @Override
    public void onPause(boolean activityPause) {
        super.onPause(activityPause);
        // The server check runs only when this switch is on, ActionConfig does not allow the ad,
        // and the pause is not an activity pause.
        if (!FeatureSwitches.getInstance().getBoolean(StringHelper.getString(""), false)) return;
        if (ActionConfig.isAllowed(adInfo)) return;

        if (activityPause) return;

        JSONObject data = buildRewardInfo();

        // An error reports false. A success with no result does nothing. A valid result reports
        // true and verifies the reward with 0, while an invalid one reports false.
        SdkContext.getInstance().checkReward(data, new AdRequester.RewardCheckCallback() {
            @Override
            public void onError(int code, String msg) {
                notifyRewardState(false);
            }

            @Override
            public void onSuccess(ApiResponses.RewardCheck response) {
                RewardCheckResult config = response.result;
                if (config == null)
                    return;

                boolean allow = config.isValid();
                notifyRewardState(allow);

                if (allow) {
                    activity.onRewardVerified(0);
                }
            }
        });
    }

    /**
     * Returns an empty object when there is no task info or its extra is empty. Otherwise it
     * parses the extra as JSON and adds the task id, a value read from that JSON, and a fixed
     * value. A malformed extra is logged and yields an empty object.
     */
    private JSONObject buildRewardInfo() {
        JSONObject jsonObject = new JSONObject();

        TaskInfo taskInfo = adInfo.getTaskInfo();

        if (taskInfo == null) {
            return jsonObject;
        }

        String flowSetting = taskInfo.getExtra();

        if (TextUtils.isEmpty(flowSetting)) {
            return jsonObject;
        }

        try {
            JSONObject setting = new JSONObject(flowSetting);
            String completeUrl = setting.optString(StringHelper.getString(""));

            jsonObject.put(StringHelper.getString(""), taskInfo.getTaskId());
            jsonObject.put(StringHelper.getString(""), completeUrl);
            jsonObject.put(StringHelper.getString(""), StringHelper.getString(""));
        } catch (JSONException e) {
            LogUtils.d(e);
        }

        return jsonObject;
    }

    /**
     * Writes the same time to each monitor that is present; null monitors are skipped.
     */
    private void updatePlayableTime(int value) {
        if (monitor != null) {
            monitor.getHandler(ITRewardChecker.class).setPlayTime((long) value);
        }

        if (secondaryMonitor != null) {
            secondaryMonitor.getHandler(ITRewardChecker.class).setPlayTime((long) value);
        }

        if (tertiaryMonitor != null) {
            tertiaryMonitor.getHandler(ITRewardChecker.class).setPlayTime((long) value);
        }
    }

    @Override
    public void restoreControls() {
        super.restoreControls();

        // Mute follows the ad flag, while close and all three layout areas are always shown.
        topBar.setMuteVisible(adInfo.getSwitchFlags().enableMute);
        topBar.setCloseVisible(true);

        rewardLayout.setTopVisibility(View.VISIBLE);
        rewardLayout.setBottomVisibility(View.VISIBLE);
        rewardLayout.setButtonVisibility(View.VISIBLE);
    }

    @Override
    public void updateTopBar() {
        // Hidden controls turn off mute, close and all three layout areas. Otherwise the same set
        // is shown as in restoreControls.
        if (shouldHideControls()) {
            topBar.setMuteVisible(false);
            topBar.setCloseVisible(false);

            rewardLayout.setTopVisibility(View.GONE);
            rewardLayout.setBottomVisibility(View.GONE);
            rewardLayout.setButtonVisibility(View.GONE);
        } else {
            topBar.setMuteVisible(adInfo.getSwitchFlags().enableMute);
            topBar.setCloseVisible(true);

            rewardLayout.setTopVisibility(View.VISIBLE);
            rewardLayout.setBottomVisibility(View.VISIBLE);
            rewardLayout.setButtonVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isTimerEnabled() {
        return true;
    }

    @Override
    public View createContentView() {
        // endCardType 2 selects the wide timer layout; any other value gets the normal one.
        if (endCardType == 2) {
            return com.bytedance.sdk.openadsdk.res.ResourceFactory.createWideTimerLayout(activity);
        }

        return com.bytedance.sdk.openadsdk.res.ResourceFactory.createTimerLayout(activity);
    }

    private void checkTimerFinished() {
        if (timerFinished) {
            return;
        }

        if (monitor == null) return;

        ITRewardChecker checker = monitor.getHandler(ITRewardChecker.class);
        // Completion reported by the monitor's checker hides the countdown and finishes the check
        // for good.
        if (checker.getStatus().isCompleted()) {
            timerFinished = true;

            updateCountdown(View.GONE, 0);

            return;
        }

        if (!ActionConfig.isEnabled(adInfo))
            return;

        int mode = ActionConfig.getMode(adInfo);
        // Interaction type 2 shows an open-ended countdown of -1 whatever the mode, but only mode
        // 3 goes on to count down.
        if (adInfo.getInteractionType() == 2) {
            updateCountdown(View.VISIBLE, -1);
        }

        if (mode != 3)
            return;

        // Example: a limit of 10 with 6500 ms elapsed shows 3, since 3500 ms is divided down to
        // whole seconds. At 10000 ms the countdown hides, the reward click is sent once, and
        // timerFinished stops further checks.
        long millis = ActionConfig.getLimit(adInfo) * 1000L;

        if (timer.getElapsedMillis() >= millis) {
            updateCountdown(View.GONE, 0);

            updateRewardUser();

            timerFinished = true;

            return;
        }

        updateCountdown(View.VISIBLE, (int)((millis - timer.getElapsedMillis()) / 1000));
    }

    @Override
    public boolean isDialogShowing() {
        return dialogShowing.get();
    }

    private void updateRewardUser() {
        // Sends the same flagged blank click as the tip dialog's confirm path, but through the
        // monitor instead of rewardHelper.
        if (monitor == null) return;

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(StringHelper.getString(""), Boolean.TRUE);

        monitor.getHandler(ReportSender.class).mergeExtras(extraInfo);
        monitor.process(null, new ClickInfo());
    }

    private void updateCountdown(int visibility, int num) {
        // Only a RewardTimerLayout has a countdown. A null layout or any other layout type is
        // ignored.
        if (rewardLayout == null)
            return;

        if (!(rewardLayout instanceof RewardTimerLayout)) {
            return;
        }

        ((RewardTimerLayout)rewardLayout).setCountdown(visibility, num);
    }

    public void updatePlayDuration() {
        if (!ActionConfig.isEnabled(adInfo))
            return;

        // Runs only for ads with task info or live ads. The played time goes to the task info when
        // it exists and always to the monitors.
        TaskInfo taskInfo = adInfo.getTaskInfo();
        if (taskInfo == null && !EventReporter.getInstance().isLiveAd(adInfo)) {
            return;
        }

        int playDuration = getPlayedTime();
        if (taskInfo != null) {
            taskInfo.setPlayTime(playDuration);
        }
        updatePlayableTime(playDuration);
    }

    private void notifyRewardState(boolean success) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringHelper.getString(""), success);

            // Unlike sendPlayDuration, this only requires the bridge to exist, not to be ready.
            if(jsBridge != null) {
                jsBridge.sendEvent(StringHelper.getString(""), data);
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }
    }

    private void sendPlayDuration(long playDuration) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringHelper.getString(""), playDuration);

            if (jsBridge != null && jsBridge.isReady()) {
                jsBridge.sendEvent(StringHelper.getString(""), data);
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }
    }

    @Override
    public boolean canGrantReward() {
        // Once granted, the answer stays true. Otherwise only non-live ads that ActionConfig does
        // not allow can be rewarded.
        if (rewardGranted) {
            return true;
        }

        boolean rewardable = !EventReporter.getInstance().isLiveAd(adInfo)
                && !ActionConfig.isAllowed(adInfo);

        return rewardable;
    }

    @Override
    public boolean isCloseEnabled() {
        // Close is always enabled for this controller.
        return true;
    }
}
