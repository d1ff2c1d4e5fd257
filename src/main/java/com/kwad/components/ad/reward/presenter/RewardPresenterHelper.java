/*
 * Static helpers that decide how a reward ad session ends: whether the play-end or close path
 * grants the reward, shows an end-card dialog, skips the video to its end or finishes the page,
 * plus a click handler that tries to open the advertised app. Each method works on the
 * RewardPresenterContext it is given. It reads and writes that context's flags (skipPerformed,
 * endCardShown, rewardEnabled, playedDuration, timeOut) and drives its rewardController and
 * videoPlayController. handlePlayEnd and handleCloseClick branch into verifyReward,
 * setVerifyDisabled, skipToEnd, finishWithSkip and the two dialog builders. The only state held by
 * the class itself is lastClickTime, used to debounce clicks.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardDialog;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardStateManager;
import com.kwad.components.ad.reward.config.RewardConfigs2;
import com.kwad.components.ad.reward.helper.RewardAdHelper;
import com.kwad.components.ad.reward.jsbridge.JsBridgeHandler;
import com.kwad.components.ad.reward.position.PositionReporter;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.download.install.ApkInstaller;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.function.ResultCallback;
import com.kwad.sdk.utils.AppLauncher;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class RewardPresenterHelper {

    /**
     * Elapsed-realtime timestamp of the last openDownload call that got past the debounce. It is
     * static, so one 300 ms window is shared by every context.
     */
    public static long lastClickTime;

    /**
     * True when the template matches the configuration chosen by the ad's close-directly setting.
     * Both handlers treat true as a case that takes the end-card or skip route instead of granting
     * the reward.
     */
    public static boolean checkRewardConfig(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return AdInfoHelper.matchesConfig(adTemplate, RewardConfigs2.shouldCloseDirectly(adInfo));
    }

    /**
     * Returns true to block openDownload. It blocks when the check switch is off, when the ad has
     * no app package name, or when the limit is zero or negative. Otherwise it blocks once the
     * show count reaches the limit: with limit 3, count 3 blocks and count 2 lets the click
     * through.
     */
    public static boolean checkShowLimit(AdInfo adInfo, String tag) {
        if (!RewardConfigs2.isCheckEnabled()) {
            Logger2.e(tag, StringHelper.getString(""));
            return true;
        }
        if (TextUtils.isEmpty(AdTemplateChecker.getAppPackageName(adInfo))) {
            return true;
        }

        int limit = RewardConfigs2.getLimit();
        UiStringHelper.logIntToKwad(new StringBuilder(StringHelper.getString("")), limit, tag);
        if (limit <= 0) {
            return true;
        }

        int showCount = RewardAdHelper.getShowCount();
        return showCount >= limit;
    }

    /**
     * True for end-page templates. The play-end and close handlers treat this the same as a true
     * config check.
     */
    public static boolean isTemplateSkipped(AdTemplate adTemplate) {
        return AdInfoHelper.isEndPage(adTemplate);
    }

    /**
     * Together with a page that has not loaded, a true result here selects the playable end-card
     * dialog.
     */
    public static boolean isPlayableTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return AdTemplateChecker.isPlayable(adInfo);
    }

    /**
     * Builds the end-card dialog and ties its lifecycle to the context. Showing it pauses playback
     * and blocks the back key, hiding it resumes playback and unblocks the key, and closing it
     * unblocks the key and forwards the close to the caller's listener.
     */
    public static void showEndCard(final RewardPresenterContext ctx, @NonNull final RewardDialog.RewardEndCardListener listener) {
        AdTemplate adTemplate = ctx.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        JSONObject extras = ctx.mReportExtData;
        String actionBarText = StringHelper.getString("");
        // The default action bar text is replaced only when a positive minimum play time is below
        // the maximum. With min 5 and max 15 the composed text carries 5. With min 15 and max 15,
        // or min 0, the default stays.
        long durationInfo = AdTemplateChecker.getMinPlayTime(adInfo);
        if (durationInfo > 0) {
            long millis = AdTemplateChecker.getMaxPlayTime(adInfo);
            if (millis > durationInfo) {
                actionBarText = new StringBuilder(StringHelper.getString("")).append(durationInfo).append(StringHelper.getString("")).toString();
            }
        }
        final RewardDialog.RewardDialogModel ctx2 = RewardDialog.createDialog(ctx, actionBarText);

        RewardDialog.RewardEndCardListener dialogListener = new RewardDialog.RewardEndCardListener() {
            @Override
            public void onClose(boolean auto) {
                ctx.setBlockBack(false);
                // Only a manual close (auto false) reports the action. Automatic closes skip the
                // report but are still forwarded.
                if (!auto) {
                    AdLogInfo.reportAction(adTemplate, 151);
                }
                RewardDialog.RewardEndCardListener tmp = listener;
                if (tmp != null) {
                    tmp.onClose(auto);
                }
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                ctx.setBlockBack(false);
            }

            @Override
            public void onHide() {
                ctx.setBlockBack(false);
                if (ctx.videoPlayController != null) {
                    ctx.videoPlayController.resume();
                }

                // Styles 1, 2, 5 and 8 report an action and return early, so the dialog-hide
                // report goes out only for the other styles.
                if (ctx2.getStyle() == 1 || ctx2.getStyle() == 2 || ctx2.getStyle() == 5 || ctx2.getStyle() == 8) {
                    AdLogInfo.reportAction(adTemplate, 150);
                    return;
                }

                AdLogInfo.reportDialogHide(adTemplate, extras);
            }

            @Override
            public void onProgressChanged(int progress, int total) {
                super.onProgressChanged(progress, total);
                ctx.sendEvent(1, ctx.mContext, progress, total);
            }

            @Override
            public void onShow() {
                if (ctx.videoPlayController != null) {
                    ctx.videoPlayController.pause();
                }

                ctx.setBlockBack(true);
                // Style 0 has its own show report. Every other style reports the generic event
                // together with the context's extra data.
                if (ctx2.getStyle() == 0) {
                    AdLogInfo.reportDialogShow(adTemplate, extras);
                } else {
                    AdLogInfo.reportEvent(adTemplate, 149, extras);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                AdLogInfo.reportAction(adTemplate, 150);
                ctx.sendEvent(1, ctx.mContext, 156, 1);
            }
        };

        RewardPresenterContext.showDialog(ctx, ctx2, dialogListener);
    }

    /**
     * Handles the end of playback. When the reward is not enabled, it goes straight to the skip
     * path with no play-time report. Otherwise it reports play time and first checks whether the
     * reward is ruled out; only when that gate is passed can the reward be verified.
     */
    public static void handlePlayEnd(final RewardPresenterContext ctx, boolean forceSkip) {
        AdTemplate adTemplate = ctx.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (!ctx.rewardEnabled) {
            onSkipRequested(ctx);
            return;
        }

        reportPlayTime(ctx);
        // The playable end card is offered only when the page has not loaded yet and the template
        // is playable.
        boolean showPlayable = !ctx.isPageLoaded() && isPlayableTemplate(ctx.mAdTemplate);
        // The gate ignores timeOut. For example, with a reward duration of 30000 and
        // playedDuration 12000, this branch is entered and no reward is verified, even after a
        // timeout.
        if (checkRewardConfig(adTemplate) || isTemplateSkipped(adTemplate) || ctx.playedDuration < AdTemplateChecker.getRewardDuration(adInfo)) {
            if (showPlayable) {
                showEndCard(ctx, new RewardDialog.RewardEndCardListener() {
                    @Override
                    public void onClose(boolean auto) {
                        super.onClose(auto);
                        // The close-directly setting takes priority over the end-card check.
                        // finishAndSkip simply runs finishWithSkip.
                        if (RewardConfigs2.shouldCloseDirectly(adInfo)) {
                            ctx.finishReward();
                        } else if (AdTemplateChecker.hasEndCard(adInfo)) {
                            finishAndSkip(ctx);
                        } else {
                            skipToEnd(ctx);
                            RewardStateManager.updateState(ctx);
                        }
                    }
                });
            } else if (AdTemplateChecker.hasEndCard(adInfo)) {
                finishWithSkip(ctx);
            } else {
                skipToEnd(ctx);
                RewardStateManager.updateState(ctx);
            }
            return;
        }

        // Past the gate, playedDuration is at least the reward duration, so isPlayEnd decides
        // between finishing at once and verifying first.
        if (ctx.isPlayEnd) {
            ctx.finishReward();
        } else if (ctx.timeOut || ctx.playedDuration >= AdTemplateChecker.getRewardDuration(adInfo)) {
            // A timed-out session records state 2 and any other records state 1, before the reward
            // is verified.
            if (ctx.timeOut) {
                ctx.setRewardState(2);
            } else {
                ctx.setRewardState(1);
            }
            verifyReward(ctx);
            if (AdTemplateChecker.hasEndCard(adInfo)) {
                finishWithSkip(ctx);
            } else {
                skipToEnd(ctx);
                RewardStateManager.updateState(ctx);
            }
        } else if (forceSkip) {
            ctx.finishReward();
        }
    }

    /**
     * Handles a user close. When both the config check and the skip check are false, the reward is
     * verified only if timeOut is set or enough has been played. In every case verification is
     * then disabled and the page is finished.
     */
    public static void handleCloseClick(final RewardPresenterContext ctx) {
        AdTemplate adTemplate = ctx.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);

        if (!ctx.rewardEnabled) {
            setVerifyDisabled(ctx);
            ctx.finishReward();
            return;
        }

        if (!checkRewardConfig(adTemplate) && !isTemplateSkipped(adTemplate)) {
            long rewardDurationInfo = AdTemplateChecker.getRewardDuration(adInfo);
            // With a duration of 30000, played 31000 grants the reward, while played 20000 without
            // timeOut closes with no grant.
            boolean rewardEarned = ctx.timeOut || ctx.playedDuration >= rewardDurationInfo;
            if (rewardEarned) {
                verifyReward(ctx);
            }
            setVerifyDisabled(ctx);
            ctx.finishReward();
        } else {
            reportPlayTime(ctx);
            // Once skipToEnd or onSkipRequested has set skipPerformed, a close finishes directly
            // and the fallback dialog is not shown.
            if (!ctx.isPageLoaded() && isPlayableTemplate(ctx.mAdTemplate) && !ctx.skipPerformed) {
                showEndCardFallback(ctx);
            } else {
                setVerifyDisabled(ctx);
                ctx.finishReward();
            }
        }
    }

    /**
     * Marks the skip and prepares finishing before the video moves. When PlayableChecker asks for
     * a delay, the skip runs on the UI thread after 200 ms; otherwise it runs at once on the
     * calling thread.
     */
    public static void skipToEnd(final RewardPresenterContext ctx) {
        ctx.skipPerformed = true;
        ctx.prepareFinish();
        if (PlayableChecker.shouldDelaySkip(ctx)) {
            IoUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    runSkipVideo(ctx);
                }
            }, 200L);
        } else {
            skipVideo(ctx);
        }
    }

    /**
     * Sends onRewardClose to the JS bridge handlers through dispatchJsCallback, then moves the
     * player to its end when a controller exists.
     */
    public static void skipVideo(final RewardPresenterContext ctx) {
        RewardPresenterContext.dispatchJsCallback(ctx.jsCallbacks,
                new ResultCallback<JsBridgeHandler>() {
                    private void notifySkip(JsBridgeHandler handler) {
                        handler.onRewardClose();
                    }

                    @Override
                    public void accept(JsBridgeHandler jsBridgeHandler) {
                        notifySkip(jsBridgeHandler);
                    }
                });

        if (ctx.videoPlayController != null) {
            ctx.videoPlayController.skipToEnd();
        }
    }

    /**
     * Disables verification first, then finishes the reward page.
     */
    public static void finishClose(final RewardPresenterContext ctx) {
        setVerifyDisabled(ctx);
        ctx.finishReward();
    }

    /**
     * Tries to take the user to the advertised app. It debounces, applies the show limit and the
     * ad-state check, then reports and finishes the page if the app is reported as installed or
     * can be launched.
     */
    public static void openDownload(final RewardPresenterContext ctx) {
        String tag = StringHelper.getString("");
        Logger2.d(tag, StringHelper.getString(""));
        // elapsedRealtime is monotonic, so changes to the wall clock cannot shorten or stretch the
        // debounce.
        long uptimeMillis = SystemClock.elapsedRealtime();
        // Ignore repeated calls within 300 ms
        if (uptimeMillis - lastClickTime < 300) {
            Logger2.d(tag, StringHelper.getString(""));
            return;
        }
        // The timestamp is updated before the limit checks, so a click that is then blocked still
        // opens a new 300 ms window.
        lastClickTime = uptimeMillis;
        AdTemplate adTemplate = ctx.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (checkShowLimit(adInfo, tag)) {
            return;
        }

        Context context = ctx.mContext;
        if (checkAdState(tag, adTemplate, adInfo)) {
            return;
        }

        AdLogBuilder builder = new AdLogBuilder()
                .setSourceType(182)
                .setVideoSize(8);

        int i = ApkInstaller.getInstalledState(context, AdTemplateChecker.getAppPackageName(adInfo));
        // Only installed state 1 counts. On that path the page finishes without trying to launch
        // anything.
        boolean installed = i == 1;
        Logger2.i(tag, new StringBuilder(StringHelper.getString("")).append(installed).toString());
        if (installed) {
            PositionReporter.report(adTemplate, StringHelper.getString(""), StringHelper.getString(""), builder, null);
            RewardAdHelper.finishPage(context);
            return;
        }

        String packageName = AdTemplateChecker.getAppPackageName(adInfo);
        Logger2.i(tag, new StringBuilder(StringHelper.getString("")).append(packageName).toString());
        // Launching by package name is tried first, then by template, and the open report gets 1
        // or 0 to tell the two apart. If both fail, only a log line is written and the page stays
        // open.
        if (AppLauncher.launchApp(context, packageName, adTemplate)) {
            PositionReporter.report(adTemplate, StringHelper.getString(""), StringHelper.getString(""), builder, null);
            AdLogInfo.reportAppOpen(adTemplate, 1, 8);
            RewardAdHelper.finishPage(context);
        } else if (AppLauncher.launchAppByTemplate(context, adTemplate)) {
            PositionReporter.report(adTemplate, StringHelper.getString(""), StringHelper.getString(""), builder, null);
            AdLogInfo.reportAppOpen(adTemplate, 0, 8);
            RewardAdHelper.finishPage(context);
        } else {
            Logger2.i(tag, StringHelper.getString(""));
        }
    }

    /**
     * Posts the finish sequence to the UI thread. It prepares, tells the reward controller the
     * video was skipped at the played position, releases, and then finishes.
     */
    public static void finishWithSkip(final RewardPresenterContext ctx) {
        IoUtils.runOnUiThread(new ScheduledTask() {
            @Override
            public void doTask() {
                ctx.prepareFinish();
                ctx.rewardController.onVideoSkipToEnd(ctx.playedDuration);
                ctx.release();
                ctx.finishReward();
            }
        });
    }

    public static void finishAndSkip(final RewardPresenterContext ctx) {
        finishWithSkip(ctx);
    }

    public static void runSkipVideo(final RewardPresenterContext ctx) {
        skipVideo(ctx);
    }

    public static void runSetVerifyDisabled(final RewardPresenterContext ctx) {
        setVerifyDisabled(ctx);
    }

    /**
     * handleCloseClick, finishClose and the fallback dialog call this before finishReward. The
     * play-end finishes at the dialog close and on isPlayEnd do not.
     */
    public static void setVerifyDisabled(final RewardPresenterContext ctx) {
        ctx.rewardController.setVerifyEnabled(false);
    }

    /**
     * Both handlers call this only after the timeout or played-duration test passes.
     */
    public static void verifyReward(final RewardPresenterContext ctx) {
        ctx.rewardController.onRewardVerify();
    }

    /**
     * Shows the end-card dialog with no action bar text. Unlike showEndCard, it neither pauses nor
     * resumes playback, and every close disables verification and finishes the page.
     */
    public static void showEndCardFallback(final RewardPresenterContext ctx) {
        AdTemplate adTemplate = ctx.mAdTemplate;
        RewardPresenterContext.showDialog(ctx, RewardDialog.createDialog(ctx, null),
                new RewardDialog.RewardEndCardListener() {
                    @Override
                    public void onClose(boolean auto) {
                        ctx.setBlockBack(false);
                        if (!auto) {
                            AdLogInfo.reportAction(adTemplate, 151);
                        }

                        runSetVerifyDisabled(ctx);
                        ctx.finishReward();
                    }

                    @Override
                    public void onHide() {
                        ctx.setBlockBack(false);
                        AdLogInfo.reportAction(adTemplate, 150);
                    }

                    @Override
                    public void onShow() {
                        ctx.setBlockBack(true);
                        AdLogInfo.reportEvent(adTemplate, 149, ctx.mReportExtData);
                    }
                });
    }

    /**
     * Skip path taken when the reward is not enabled. An end-page-only ad finishes through
     * finishWithSkip, and a session that has already shown its end card skips to the end.
     * Otherwise the video is abandoned here and the user is sent to openDownload.
     */
    public static void onSkipRequested(RewardPresenterContext ctx) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(ctx.mAdTemplate);
        if (AdTemplateChecker.isEndPageOnly(adInfo)) {
            finishWithSkip(ctx);
            return;
        }

        if (ctx.endCardShown) {
            skipToEnd(ctx);
            return;
        }

        ctx.skipPerformed = true;
        RewardPresenterContext.dispatchJsCallback(ctx.jsCallbacks,
                new ResultCallback<JsBridgeHandler>() {
                    private void notifySkip(JsBridgeHandler handler) {
                        handler.onRewardClose();
                    }

                    @Override
                    public void accept(JsBridgeHandler jsBridgeHandler) {
                        notifySkip(jsBridgeHandler);
                    }
                });

        // This path passes position 0 instead of playedDuration, unlike finishWithSkip.
        ctx.rewardController.onVideoSkipToEnd(0);
        AdLogInfo.reportSkip(ctx.mAdTemplate, ctx.mReportExtData);
        if (ctx.videoPlayController != null) {
            ctx.videoPlayController.release();
        }

        ctx.clearOverlay();
        openDownload(ctx);
    }

    /**
     * Converts both durations from milliseconds to whole seconds by truncation, so 15999 becomes
     * 15. The total goes to setPosition and the played time to setPositionType.
     */
    public static void reportPlayTime(RewardPresenterContext ctx) {
        int totalSec = 0;
        if (ctx.totalDuration != 0) {
            totalSec = (int) (ctx.totalDuration / 1000L);
        }

        int playedSec = 0;
        if (ctx.playedDuration != 0) {
            playedSec = (int) (ctx.playedDuration / 1000L);
        }

        AdLogBuilder builder = new AdLogBuilder()
                .setPageSource(69)
                .setPosition(totalSec)
                .setPositionType(playedSec);

        AdLogInfo.reportWithBuilder(ctx.mAdTemplate, ctx.mReportExtData, builder);
    }

    /**
     * Returns true to stop openDownload. It returns false only for a non-interactive reward ad
     * that both fails the config match and is not valid per isAdValid; every other case logs and
     * returns true.
     */
    public static boolean checkAdState(String tag, AdTemplate adTemplate, AdInfo adInfo) {
        if (!AdTemplateChecker.isInteractive(adInfo)) {
            if (AdTemplateChecker.isRewardAd(adInfo)) {
                if (!AdInfoHelper.matchesConfig(adTemplate, RewardConfigs2.shouldCloseDirectly(adInfo)) && !RewardPresenterContext.isAdValid(adInfo)) {
                    return false;
                }
            }
        }

        Logger2.i(tag, StringHelper.getString(""));
        return true;
    }
}
