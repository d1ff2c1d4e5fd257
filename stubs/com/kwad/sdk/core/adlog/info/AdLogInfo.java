// Stand-in for the ad SDK's model AdLogInfo: fields its parsers read and write
package com.kwad.sdk.core.adlog.info;

import com.kwad.sdk.core.adlog.model.AdLogDetail;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;
import org.json.JSONObject;

public class AdLogInfo extends JsonParsable {
    public int adType;
    public AdTemplate adTemplate;
    public JSONObject extraJson;
    public int position;
    public int pageType;
    public int photoType;
    public int errorCode;
    public int bizType;
    public int sourceType;
    public String requestId;
    public long timestamp;
    public int retryCount;
    public long costTime;
    public int adnType;
    public String adnName;
    public String adnPlacement;
    public String adnSlotId;
    public String adnPlatform;
    public int adnPrice;
    public int adnBidType;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int materialWidth;
    public int materialHeight;
    public String materialMd5;
    public int materialSize;
    public String materialFormat;
    public int adFormat;
    public int downloadSource;
    public int downloadType;
    public String packageName;
    public String appVersion;
    public int appVersionCode;
    public int appSize;
    public String appDescription;
    public String appIconUrl;
    public int downloadStep;
    public int downloadResult;
    public long downloadStartTime;
    public long downloadEndTime;
    public long downloadDuration;
    public int installStatus;
    public int installResult;
    public int downloadStatus;
    public int retryTimes;
    public AdLogDetail detail;
    public int networkType;
    public long loadTime;
    public int viewCount;
    public int clickCount;
    public int closeType;
    public double ratio;
    public String errorMessage;
    public int cacheHit;
    public int preloadState;
    public int adxResult;
    public int bidResult;
    public int bidCount;
    public int rankPosition;
    public int exposureType;
    public int extraFlag;
    public String traceId;

    public AdLogDetail getDetail() {
        return detail;
    }

    public void setDetail(AdLogDetail detail) {
        this.detail = detail;
    }

    public com.kwad.sdk.core.adlog.detail.AdLogDetail reporter;
    public int pageSource;
    public int actionType;
    public int positionType;
    public int extraType;
    public int playType;
    public int liveType;
    public int playDuration;
    public int videoStatus;
    public int pageDuration;
    public int playProgress;
    public String pageId;
    public String liveId;
    public String liveRoomId;
    public String liveTitle;
    public com.kwad.sdk.utils.NetworkUtils.NetworkInfo networkInfo;
    public double location;
    public String videoSize;

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int reportScene;
    public int trackFlag;

    public static AdLogInfo create() {
        return new AdLogInfo();
    }

    public AdLogInfo setScene(int reportScene) {
        this.reportScene = reportScene;
        return this;
    }

    public AdLogInfo setTrackFlag(int trackFlag) {
        this.trackFlag = trackFlag;
        return this;
    }
}
