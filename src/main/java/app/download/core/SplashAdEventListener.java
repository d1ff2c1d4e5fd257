/*
 * Handles click, close and show events from a rendered splash ad. Clicks and closes are forwarded
 * to the CallbackAdapter behind the render listener's listener, then reported to AnalyticsEvents
 * with the loader's ad position and the splash type name. A show is reported first, then the
 * mediation manager's details of the shown ad are logged. All context is read through the
 * SplashRenderListener that created this listener.
 */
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
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
        ((CallbackAdapter) this.renderListener.listener).onAdClicked();
        SplashAdLoader2 adLoader = this.renderListener.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        AnalyticsEvents.reportClick(adPosition, mName);
    }

    public void onSplashAdClose(@Nullable CSJSplashAd cSJSplashAd, int closeType) {
        // closeType is appended to the log message only; it does not affect what is reported.
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")) + closeType);
        ((CallbackAdapter) this.renderListener.listener).onAdClosed();
        SplashAdLoader2 adLoader = this.renderListener.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        // The close is reported after the caller has been told, using the same position and type
        // keys as click and show.
        AnalyticsEvents.reportClose(adPosition, mName);
    }

    public void onSplashAdShow(@Nullable CSJSplashAd cSJSplashAd) {
        SplashAdLoader2 adLoader = this.renderListener.loader;
        String adPosition = adLoader.adPosition;
        String mName = AdType.SPLASH.mName;
        String adUnitId = adLoader.config.adUnitId;
        AnalyticsEvents.reportShow(adPosition, mName);
        DebugLog2.info(StringHelper.getString(StringHelper.getString("")));
        // The mediation manager describes which network and slot actually served the shown ad.
        MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
        KotlinChecks.checkStateNotNull(mediationManager, StringHelper.getString(StringHelper.getString("")));
        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
        // getShowEcpm can return null, in which case nothing further is logged.
        if (showEcpm != null) {
            KotlinChecks.checkArgumentNotNull(showEcpm, StringHelper.getString(StringHelper.getString("")));
            // All the shown-ad fields go into a single debug line, from network names and slot id
            // through eCPM, bidding type, request id, test and segment ids, to channel and custom
            // data.
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + showEcpm.getSdkName()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getCustomSdkName()
                    + StringHelper.getString(StringHelper.getString("")) + StringHelper.getString(StringHelper.getString("")) + showEcpm.getSlotId()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getEcpm()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getReqBiddingType()
                    + StringHelper.getString(StringHelper.getString("")) + StringHelper.getString(StringHelper.getString("")) + showEcpm.getErrorMsg()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getRequestId()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getRitType() + StringHelper.getString(StringHelper.getString(""))
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getAbTestId()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getScenarioId()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getSegmentId() + ","
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getChannel()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getSubChannel()
                    + StringHelper.getString(StringHelper.getString("")) + showEcpm.getCustomData());
        }
    }
}
