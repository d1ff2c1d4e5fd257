// Stand-in for the ad SDK's reward video page state that its handlers read and write; no reward video is shown here
package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.components.ad.reward.video.RewardVideoPlayController;
import com.kwad.components.ad.reward.widget.RewardRootLayout;
import com.kwad.components.core.adload.AdRequester;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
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
