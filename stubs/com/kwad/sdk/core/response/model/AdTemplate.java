// Stand-in for the ad SDK's model AdTemplate: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.internal.api.SceneImpl;
import java.util.ArrayList;
import java.util.List;

public class AdTemplate extends JsonParsable {
    public String mOriginJString;
    public long posId;
    public int adStyle;
    public int type;
    public int subType;
    public int defaultType;
    public int contentType;
    public List<AdInfo> adInfoList = new ArrayList<>();
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;

    public String getUniqueId() {
        return mUniqueId;
    }
    public long mBidEcpm;
    public SceneImpl mAdScene;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public PageInfo mPageInfo;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public int swipeAngle;
    public boolean converted;
    public boolean fromCache;
    public long requestStartTime;
    public long loadDataTime;
    public long showStartTime;
    public long addStartTime;
    public long showTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public AdStatusInfo mAdStatusInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;
    public int downLoadType;
    public String installFrom;
    public long downloadSize;
    public int downloadStatus;

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadType(int downloadType) {
        this.downLoadType = downloadType;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
