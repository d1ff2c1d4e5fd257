// Stand-in for the ad SDK's checks on an ad's info
package com.kwad.sdk.core.response.storage;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;

public final class AdTemplateChecker {
    private AdTemplateChecker() {
    }

    /** Whether the ad's style allows a push ad after it. */
    public static boolean isPushSupported(AdInfo adInfo) {
        return adInfo != null && adInfo.adStyleConfInfo != null && adInfo.adStyleConfInfo.adPushSwitch;
    }

    /** How long after the ad shows the push may come, in milliseconds (the style gives seconds). */
    public static long getPushDelay(AdInfo adInfo) {
        return adInfo == null || adInfo.adStyleConfInfo == null ? 0L : adInfo.adStyleConfInfo.adPushShowAfterTime * 1000L;
    }

    /** Whether the push popup may show: pushes are on and the interval since the last push (seconds) has passed. */
    public static boolean isPopupAvailable(AdInfo adInfo) {
        if (!isPushSupported(adInfo)) {
            return false;
        }
        long interval = adInfo.adStyleConfInfo.adPushIntervalTime * 1000L;
        return System.currentTimeMillis() - com.kwad.sdk.utils.SpHelper.getLastPushTime() >= interval;
    }

    public static String getAuthorAvatar(AdInfo adInfo) {
        return adInfo == null || adInfo.advertiserInfo == null ? null : adInfo.advertiserInfo.portraitUrl;
    }

    public static String getAuthorName(AdInfo adInfo) {
        return adInfo == null || adInfo.advertiserInfo == null ? null : adInfo.advertiserInfo.userName;
    }

    /** The time the reward needs, in milliseconds. */
    public static long getCountdownDuration(AdInfo adInfo) {
        return adInfo == null || adInfo.adRewardInfo == null ? 0L : adInfo.adRewardInfo.rewardTime * 1000L;
    }

    public static boolean isDeepTaskAd(AdInfo adInfo) {
        return false;
    }

    public static boolean isInvalid(AdInfo adInfo) {
        return adInfo == null || adInfo.adInsertScreenInfo == null;
    }

    public static AdProductInfo getProductInfo(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.adProductInfo;
    }

    public static boolean isLiveOriginAd(AdInfo adInfo) {
        return false;
    }

    public static boolean isSmallAppJumpInfoValid(AdInfo.SmallAppJumpInfo info) {
        return info != null && !TextUtils.isEmpty(info.mediaSmallAppId) && !TextUtils.isEmpty(info.originId)
                && !TextUtils.isEmpty(info.smallAppJumpUrl);
    }

    public static boolean isSmallAppJumpUnavailable(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                || !isSmallAppJumpInfoValid(adInfo.adConversionInfo.smallAppJumpInfo);
    }

    public static boolean isDelayCloseType(AdInfo adInfo) {
        return false;
    }

    public static String getLandingUrl(AdInfo adInfo) {
        return adInfo.adConversionInfo == null ? "" : adInfo.adConversionInfo.h5Url;
    }

    public static String getDownloadUrl(AdInfo adInfo) {
        return adInfo.adConversionInfo == null ? "" : adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getMaterialFeature(AdInfo adInfo) {
        if (adInfo.adMaterialInfo != null && adInfo.adMaterialInfo.materialFeatureList != null
                && !adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return adInfo.adMaterialInfo.materialFeatureList.get(0);
        }
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static long getFeatureId(AdInfo adInfo) {
        return getMaterialFeature(adInfo).photoId;
    }

    public static String getFeatureUrl(AdInfo adInfo) {
        return getMaterialFeature(adInfo).materialUrl;
    }

    /** The url of the ad's video material, or "" when its material is no video. */
    public static String getVideoUrl(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getMaterialFeature(adInfo);
        return feature.featureType == 1 && feature.materialUrl != null ? feature.materialUrl : "";
    }

    /** The ad's material type: 1 a video, 2 an image. */
    public static int getMaterialType(AdInfo adInfo) {
        return adInfo == null || adInfo.adMaterialInfo == null ? 0 : adInfo.adMaterialInfo.materialType;
    }

    public static String getMaterialUrl(AdInfo adInfo) {
        return getFeatureUrl(adInfo);
    }

    public static boolean isImageAd(AdInfo adInfo) {
        return getMaterialType(adInfo) == 2;
    }

    public static boolean isNonVideoMaterial(AdInfo adInfo) {
        return getMaterialType(adInfo) != 1;
    }

    /** Whether the ad plays no video file that could be cached: a live ad plays a stream. */
    public static boolean needsNoVideoCache(AdInfo adInfo) {
        return isLiveOriginAd(adInfo);
    }

    /** Whether the banner ad's video starts by itself on any network (auto-play type 1). */
    public static boolean isAutoPlayAnyNetwork(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 1;
    }

    /** Whether the banner ad's video starts by itself on Wi-Fi only (auto-play type 2). */
    public static boolean isAutoPlayWifiOnly(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    /** The ad model here holds no page flags, so none is set. */
    public static boolean isPrimaryFlagSet(AdInfo adInfo) {
        return false;
    }

    public static boolean isSecondaryFlagSet(AdInfo adInfo) {
        return false;
    }

    /** Whether the ad's action downloads its app (operation type 1). */
    public static boolean isDownloadType(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.adOperationType == 1;
    }

    /** The ad model here holds no install tips settings, so they are off. */
    public static boolean isInstallTipsEnabled(AdInfo adInfo) {
        return false;
    }

    public static int getInstallTipsStyle(AdInfo adInfo) {
        return 0;
    }

    /** Seconds the reward video must play for the reward, in milliseconds (0 when the ad gives none). */
    public static long getRewardDuration(AdInfo adInfo) {
        return adInfo == null || adInfo.adRewardInfo == null ? 0L : adInfo.adRewardInfo.rewardTime * 1000L;
    }

    /** The ad model here holds no play-time hints for the reward dialog, so none is given. */
    public static long getMinPlayTime(AdInfo adInfo) {
        return 0L;
    }

    public static long getMaxPlayTime(AdInfo adInfo) {
        return 0L;
    }

    /** Whether the reward video has an end card after it. */
    public static boolean hasEndCard(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    /** Whether the ad is only an end page (no video); the ad model here holds no such mark. */
    public static boolean isEndPageOnly(AdInfo adInfo) {
        return false;
    }

    /** Whether the ad is an interactive one; the ad model here holds no such mark. */
    public static boolean isInteractive(AdInfo adInfo) {
        return false;
    }

    public static boolean isRewardAd(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null;
    }

    /** Whether the ad has a playable page. */
    public static boolean isPlayable(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null && !TextUtils.isEmpty(adInfo.adConversionInfo.playableUrl);
    }

    public static String getAppPackageName(AdInfo adInfo) {
        return adInfo.adBaseInfo == null ? "" : adInfo.adBaseInfo.appPackageName;
    }
}
