// Stand-in for the ad SDK's reward video page state that its handlers read and write; no reward video is shown here
package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.components.ad.reward.widget.RewardRootLayout;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.PresenterContext;

import org.json.JSONObject;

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
    public long closeDelay;
    public PlayableSource playableSource;

    public PlayableSource getPlayableSource() {
        return playableSource;
    }

    public void report(int clickArea, Context context, int itemType, int clickType) {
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
