// Stand-in for the ad SDK's reward video page state that its handlers read and write; no reward video is shown here
package com.kwad.components.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.jsbridge.JsBridgeHandler;
import com.kwad.components.ad.reward.video.RewardVideoPlayController;
import com.kwad.components.ad.reward.widget.RewardRootLayout;
import com.kwad.components.core.adload.AdRequester;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.ResultCallback;
import com.kwad.sdk.mvp.PresenterContext;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardPresenterContext extends PresenterContext {
    public int fraudVerifyStatus;
    public int fraudVerifyCode;
    public PlayableController playableController;
    public RewardRootLayout mRootContainer;
    public AdClickHandler adClickHandler;
    public ApkDownloadHelper mApkDownloadHelper;
    public JSONObject mReportExtData;
    public int mScreenOrientation;
    public boolean isPlayEnd;
    public boolean isDeepTaskFinish;
    public boolean rewardGranted;
    public Context mContext;
    public boolean showCountdown;
    public boolean hasEndCard;
    public boolean playableActive;
    public long closeDelay;
    public PlayableSource playableSource;
    public AdResultData mAdResultData = new AdResultData();
    public final List<AdRequester.Callback2> adLoadCallbacks = new CopyOnWriteArrayList<>();
    public RewardVideoPlayController videoPlayController = new RewardVideoPlayController();
    public boolean rewardEnabled = true;
    public long playedDuration;
    public long totalDuration;
    public boolean timeOut;
    public boolean skipPerformed;
    public boolean endCardShown;
    public boolean pageLoaded;
    public boolean blockBack;
    public boolean finishing;
    public int rewardState;
    public final List<JsBridgeHandler> jsCallbacks = new CopyOnWriteArrayList<>();
    public final RewardController rewardController = new RewardController(this);

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /** Whether the back key is held while a dialog shows. */
    public void setBlockBack(boolean blockBack) {
        this.blockBack = blockBack;
    }

    /** Why the reward was earned: 1 the video played long enough, 2 the time ran out. */
    public void setRewardState(int rewardState) {
        this.rewardState = rewardState;
    }

    public void prepareFinish() {
        finishing = true;
    }

    /** Closes the reward page. */
    public void finishReward() {
        finishing = true;
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            ((Activity) mContext).finish();
        }
    }

    public void release() {
        videoPlayController.release();
    }

    /** Sends an event of the page (type, context, two values) to the page's listeners; no reward page listens here. */
    public void sendEvent(int type, Context context, int first, int second) {
    }

    /** Takes the page's overlay views away; no overlay is shown on this page here. */
    public void clearOverlay() {
    }

    public static void dispatchJsCallback(List<JsBridgeHandler> handlers, ResultCallback<JsBridgeHandler> callback) {
        for (JsBridgeHandler handler : handlers) {
            callback.accept(handler);
        }
    }

    /** Shows the reward dialog as a plain platform dialog: its title and text, continue (OK) and close (Cancel). */
    public static void showDialog(RewardPresenterContext ctx, RewardDialog.RewardDialogModel model, final RewardDialog.RewardEndCardListener listener) {
        if (!(ctx.mContext instanceof Activity) || ((Activity) ctx.mContext).isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(ctx.mContext)
                .setTitle(model.getTitle())
                .setMessage(model.getContent())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onHide();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onClose(false);
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss();
            }
        });
        dialog.show();
        listener.onShow();
    }

    /** Whether the ad can still be acted on: it has its base info. */
    public static boolean isAdValid(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null;
    }

    /** The reward of the page: granted when verified, while verifying is on. */
    public static final class RewardController {
        private final RewardPresenterContext ctx;
        private boolean verifyEnabled = true;

        RewardController(RewardPresenterContext ctx) {
            this.ctx = ctx;
        }

        public void setVerifyEnabled(boolean verifyEnabled) {
            this.verifyEnabled = verifyEnabled;
        }

        public void onRewardVerify() {
            if (verifyEnabled && !ctx.rewardGranted) {
                ctx.rewardGranted = true;
                RewardVerifyManager.getInstance().notifyRewardVerify();
            }
        }

        /** The video was skipped to its end after playing the given milliseconds. */
        public void onVideoSkipToEnd(long playedMillis) {
            ctx.playedDuration = Math.max(ctx.playedDuration, playedMillis);
            ctx.isPlayEnd = true;
        }
    }

    public PlayableSource getPlayableSource() {
        return playableSource;
    }

    /** Runs the action of the given page; no reward page is open here. */
    public void performPageAction(String pageKey) {
    }

    /** The page's listeners of the ads loaded for it. */
    public List<AdRequester.Callback2> getCallbacks() {
        return adLoadCallbacks;
    }

    public void report(int clickArea, Context context, int itemType, int clickType) {
        handleAdClick(clickArea, context, itemType, clickType);
    }

    public void report(int clickArea, Context context, int itemType, int clickType, int extraType, boolean autoClick, AdLogBuilder logBuilder) {
        handleAdClick(clickArea, context, itemType, clickType);
    }

    public void handleAdClick(int clickArea, Context context, int itemType, int clickType) {
        if (adClickHandler != null) {
            adClickHandler.onAdClick();
        }
    }

    public boolean isRewardGranted() {
        return rewardGranted;
    }

    public static boolean hasDeepTask(AdTemplate adTemplate) {
        return false;
    }

    public static boolean hasDeepTaskCountDown(AdTemplate adTemplate) {
        return false;
    }

    public static boolean hasTaskCountDown(AdTemplate adTemplate) {
        return false;
    }
}
