/*
 * Loads full-screen video ads for one configured ad item. loadAd starts an SDK request only when
 * the item has an ad unit id and the SDK manager reports it is initialized. In that case it builds
 * a muted slot, creates the native loader on the current activity, and leaves result delivery to
 * FullScreenLoadListener. Otherwise it logs and reports a CONFIG_ERROR straight to the listener.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 全屏视频广告适配器
 */
public final class FullScreenVideoAdapter extends BaseAdController {

    // ============================ 变量声明 ============================
    public TTFullScreenVideoAd fullScreenAd;

    public int randomBound = 12333;

    // ============================ 方法定义 ============================
    public FullScreenVideoAdapter(@Nullable Context context, @Nullable AdConfig2.AdConfigItem adItem) {
        super(context, adItem);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.FULL_SCREEN_VIDEO;
    }

    @Override
    public void loadAd(@NotNull SmartAdParams adParams, @NotNull AdEventListener listener) {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + this.listener);
        // The ad unit id comes from the inherited listener field built from the config item, not
        // from the listener parameter.
        if (!TextUtils.isEmpty(this.listener.adUnitId)) {
            PangleSdkManager sdkManager = PangleSdkManager.getInstance();
            Boolean initialized = sdkManager != null ? sdkManager.initialized : null;
            // 初始化状态为空时抛出空指针异常
            if (initialized) {
                // The slot is muted at volume 0.7 with bid notification turned off.
                AdSlot slot = new AdSlot.Builder().setCodeId(this.listener.adUnitId).setOrientation(1)
                        .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7F).setBidNotify(false).build())
                        .build();
                // A new native loader is created on each request, bound to the activity
                // ActivityTracker4 reports as current.
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker4.getCurrentActivity());
                // Returning here means the error path below runs only when the id or the
                // initialization check fails.
                adNative.loadFullScreenVideoAd(slot, new FullScreenLoadListener(this, adParams, listener));
                return;
            }
        }

        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        // The listener parameter must be an InterstitialAdController here. Any other
        // AdEventListener makes the cast throw ClassCastException.
        AdError2 err = new AdError2(adParams, AdType.FULL_SCREEN_VIDEO, AdErrorCode.CONFIG_ERROR, StringHelper.getString(StringHelper.getString("")));
        ((InterstitialAdController) listener).onAdError(err);
        
        // 结果未使用的随机调用
        Random random = new Random();
        random.nextInt(random.nextInt(this.randomBound) > 10 ? 12 : 11122);
    }
}
