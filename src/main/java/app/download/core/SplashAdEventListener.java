package app.download.core;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.jetbrains.annotations.Nullable;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public final SplashRenderListener renderListener;

    public SplashAdEventListener(SplashRenderListener splashRenderListener) {
        this.renderListener = splashRenderListener;
    }

    public void onSplashAdClick(@Nullable CSJSplashAd cSJSplashAd) {
        DebugLog2.info(StringDecoder.decode(StringHelper.getString("")));
        ((CallbackAdapter) this.renderListener.listener).onAdClicked();
        SplashAdLoader2 adLoader = this.renderListener.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        AnalyticsEvents.reportClick(adPosition, mName);
    }

    public void onSplashAdClose(@Nullable CSJSplashAd cSJSplashAd, int i) {
        DebugLog2.info(StringDecoder.decode(StringHelper.getString("")) + i);
        ((CallbackAdapter) this.renderListener.listener).onAdClosed();
        SplashAdLoader2 adLoader = this.renderListener.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        AnalyticsEvents.reportClose(adPosition, mName);
    }

    public void onSplashAdShow(@Nullable CSJSplashAd cSJSplashAd) {
        SplashAdLoader2 adLoader = this.renderListener.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        AnalyticsEvents.reportShow(adPosition, mName);
        DebugLog2.info(StringDecoder.decode(StringHelper.getString("")));
        MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
        KotlinChecks.checkStateNotNull(mediationManager, StringDecoder.decode(StringHelper.getString("")));
        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
        if (showEcpm != null) {
            KotlinChecks.checkArgumentNotNull(showEcpm, StringDecoder.decode(StringHelper.getString("")));
            DebugLog2.debug(StringDecoder.decode(StringHelper.getString("")) + showEcpm.getSdkName()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getCustomSdkName()
                    + StringDecoder.decode(StringHelper.getString("")) + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getSlotId()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getEcpm()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getReqBiddingType()
                    + StringDecoder.decode(StringHelper.getString("")) + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getErrorMsg()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getRequestId()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getRitType() + StringDecoder.decode(StringHelper.getString(""))
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getAbTestId()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getScenarioId()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getSegmentId() + ","
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getChannel()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getSubChannel()
                    + StringDecoder.decode(StringHelper.getString("")) + showEcpm.getCustomData());
        }
    }
}
