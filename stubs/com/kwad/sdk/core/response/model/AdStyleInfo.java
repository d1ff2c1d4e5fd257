// Stand-in for the ad SDK's model AdStyleInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class AdStyleInfo extends JsonParsable {
    public AdStyleInfo.PlayDetailInfo playDetailInfo;
    public AdStyleInfo.PlayEndInfo playEndInfo;
    public AdStyleInfo.FeedAdInfo feedAdInfo;
    public AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public String playableExtraData;
    public boolean slideClick;

    public static class PlayDetailInfo extends JsonParsable {
        public int type;
        public AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;

        public static class ActionBarInfo extends JsonParsable {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }

        public static class DetailCommonInfo extends JsonParsable {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }

        public static class DetailTopToolBarInfo extends JsonParsable {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        public static class DetailWebCardInfo extends JsonParsable {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }

        public static class DrawAdInfo extends JsonParsable {
            public boolean forcedWatch;
        }

        public static class PatchAdInfo extends JsonParsable {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }

        public static class WidgetAdInfo extends JsonParsable {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }

        public static class PatchEcInfo extends JsonParsable {
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
            public int platformTypeCode;
        }
    }

    public static class AdBrowseInfo extends JsonParsable {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription;
    }

    public static class PlayEndInfo extends JsonParsable {
        public int type;
        public int showLandingPage3;
        public AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        public static class AdWebCardInfo extends JsonParsable {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }

        public static class EndTopToolBarInfo extends JsonParsable {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }

    public static class ExposeTagInfo extends JsonParsable {
        public String text;
    }

    public static class ExtraDisplayInfo extends JsonParsable {
        public List<AdStyleInfo.ExposeTagInfo> exposeTagInfoList;
    }

    public static class FeedAdInfo extends JsonParsable {
        public String templateConfig;
        public double heightRatio;
    }
}
