// Stand-in for the ad SDK's model AdMatrixInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class AdMatrixInfo extends JsonParsable {
    public AdMatrixInfo.Styles styles;
    public AdMatrixInfo.AdDataV2 adDataV2;
    public List<AdMatrixInfo.MatrixTag> tag;

    public static class ActionBarInfoNew extends JsonParsable {
        public long maxTimeOut;
        public int cardType;
    }

    public static class ActivityMiddlePageInfo extends JsonParsable {
        public boolean showHeaderBar;
    }

    public static class FeedInfo extends JsonParsable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class AdInteractionInfo extends JsonParsable {
    }

    public static class MatrixTag extends JsonParsable {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    public static class AdDataV2 extends JsonParsable {
        public List<AdMatrixInfo.TemplateData> templateDataList;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.DrawTKInfo drawTKCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.NativeMatrixAdInfo nativeAdInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.AdBannerTKInfo bannerTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo;
        public AdMatrixInfo.StyleComponentInfo styleComponentInfo;
    }

    public static class TemplateData extends JsonParsable {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class StyleInfo extends JsonParsable {
        public String title;
    }

    public static class Styles extends JsonParsable {
        public List<AdMatrixInfo.MatrixTemplate> templateList;
    }

    public static class MatrixTemplate extends JsonParsable {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class AggregationCardInfo extends JsonParsable {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class ComponentParam extends JsonParsable {
        public long pageId;
        public long endPageId;
    }

    public static class ComponentTemplateInfo extends JsonParsable {
        public long pageId;
    }

    public static class CycleAggregateInfo extends JsonParsable {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    public static class DownloadTexts extends JsonParsable {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class FullScreenInfo extends JsonParsable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class InstalledActivateInfo extends JsonParsable {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class InterstitialCardInfo extends JsonParsable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public boolean closeAfterClick;
    }

    public static class MerchantLiveReservationInfo extends JsonParsable {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        public static class LiveReservationPlayEndInfo extends JsonParsable {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class BaseMatrixTemplate extends JsonParsable {
        public String templateId;
        public int renderType;
    }

    public static class NativeMatrixAdInfo extends JsonParsable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class NeoVideoInfo extends JsonParsable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo extends JsonParsable {
        public int preLandingPageShowType;
    }

    public static class ShakeInfo extends JsonParsable {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public boolean enable;
    }

    public static class SlideInfo extends JsonParsable {
        public List<Integer> angle;
    }

    public static class SplashActionBarInfo extends JsonParsable {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class SplashEndCardTKInfo extends JsonParsable {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class SplashInfo extends JsonParsable {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class BottomBannerInfo extends JsonParsable {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static class DynamicAdStyleInfo extends JsonParsable {
        public AdMatrixInfo.SlideInfo slideInfo;
    }

    public static class EndCardInfo extends JsonParsable {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class RewardVideoInteractInfo extends JsonParsable {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public AdMatrixInfo.StyleInfo styleInfo;
    }

    public static class RewardVideoTaskInfo extends JsonParsable {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo extends JsonParsable {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class RotateDegreeInfo extends JsonParsable {
        public int rotateDegree;
        public int direction;
    }

    public static class RotateInfo extends JsonParsable {
        public String title;
        public String subTitle;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
        public boolean enable;
    }

    public static class SplashPlayCardTKInfo extends JsonParsable {
        public int tkTimeout;
    }

    public static class SplashSlideInfo extends JsonParsable {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class StyleComponentInfo extends JsonParsable {
        public AdMatrixInfo.ComponentTemplateInfo playCardInfo;
        public AdMatrixInfo.ComponentTemplateInfo endCardInfo;
        public boolean styleComponentFlag;
    }

    public static class FeedTKInfo extends JsonParsable {
    }

    public static class DrawTKInfo extends JsonParsable {
    }

    public static class TopFloorTKInfo extends JsonParsable {
    }

    public static class AdBannerTKInfo extends JsonParsable {
    }

    public static class PushTKInfo extends JsonParsable {
    }
}
