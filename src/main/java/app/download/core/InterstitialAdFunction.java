/*
 * Bridges a mediation layer to a UnifiedInterstitialAD. Callers pass an integer operation code and
 * a SparseArray of parameters, and applyFunction dispatches on that code. Depending on the code,
 * it reads price, price level, pattern type or extra info, attaches media or reward listeners,
 * shows the ad full screen, checks validity, destroys the ad, or sends win and loss notifications.
 * Bridge calls convert their ValueSet to a SparseArray and go through the same dispatch. The
 * wrapped ad is shared state: the destroy code nulls it, and every branch guards against null,
 * returning defaults or doing nothing afterwards.
 */
package app.download.core;

import android.app.Activity;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;
import java.util.function.Function;

/**
 * 插屏广告相关调用
 */
public class InterstitialAdFunction extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Set to null by operation 40011; operation 40012 reports destruction exactly when this is
     * null.
     */
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Assigned by operation 40009 from the parameter stored under key 50009.
     */
    public Function<SparseArray<Object>, Object> mediaFunction;

    public InterstitialAdFunction(UnifiedInterstitialAD interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        // Converting the ValueSet here lets both entry points share the single dispatch in
        // applyFunction.
        return applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), aClass);
    }

    @Override
    public SparseArray<Object> get() {
        // values() in this class returns null, so get returns null as well.
        ValueSet valueSet = values();
        return valueSet != null ? valueSet.sparseArray() : null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T applyFunction(int type, SparseArray<Object> params, Class<T> resultClass) {
        if (type == 40003) {
            // -1 is reported when there is no ad, for example after operation 40011 has destroyed
            // it.
            int cpm = interstitialAd != null ? interstitialAd.getECPM() : -1;
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), cpm, cpm);
        } else if (type == 40004) {
            String ecpmLevel = interstitialAd != null ? interstitialAd.getECPMLevel() : "";
            Logger5.log(StringHelper.getString("") + ecpmLevel);
            return (T) ecpmLevel;
        } else if (type == 40021) {
            int type1 = interstitialAd != null ? interstitialAd.getAdPatternType() : 0;
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), type1, type1);
        } else if (type == 40022) {
            Logger5.log(StringHelper.getString(""));
            if (interstitialAd != null) {
                interstitialAd.setMediaListener(new MediaListener(this));
            }
        } else if (type == 40023) {
            //设置奖励回调
            Logger5.log(StringHelper.getString(""));
            if (interstitialAd != null) {
                interstitialAd.setRewardListener(new RewardListener(this));
            }
        } else if (type == 40008) {
            //以全屏形式展示插屏
            Activity activity = MediationValueUtil.objectValue(params.get(50008), Activity.class, null);
            if (interstitialAd != null && activity != null) {
                Logger5.log(StringHelper.getString("") + activity);
                interstitialAd.showFullScreenAD(activity);
            }
        } else if (type == 40009) {
            //保存外部传入的回调函数
            mediaFunction = AdnAdapterBridgeWrapper.covertToFunction(MediationValueUtil.objectValue(params.get(50009), Object.class, null));
        } else if (type == 40010) {
            boolean isReady = interstitialAd != null && interstitialAd.isValid();
            UiStringHelper.logBooleanInfo("", new StringBuilder(), isReady);
            return (T) Boolean.valueOf(isReady);
        } else if (type == 40011) {
            //销毁广告
            Logger5.log(StringHelper.getString(""));
            if (interstitialAd != null) {
                interstitialAd.destroy();
                // Clearing the reference turns later action codes into no-ops, and makes the query
                // codes return their defaults.
                interstitialAd = null;
            }
        } else if (type == 40012) {
            //判断广告有没有被销毁
            boolean isDestroyed = interstitialAd == null;
            UiStringHelper.logBooleanInfo("", new StringBuilder(), isDestroyed);
            return (T) Boolean.valueOf(isDestroyed);
        } else if (type == 40013) {
            //发送 win notification
            int price = MediationValueUtil.objectValue(params.get(50007), Integer.class, 0);
            Logger5.log(StringHelper.getString("") + price);
            if (interstitialAd != null) {
                interstitialAd.sendWinNotification(price);
            }
        } else if (type == 40014) {
            //发送 loss notification
            Map<String, Object> map = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            UiStringHelper.logMapInfo("", new StringBuilder(), map);
            if (map != null && interstitialAd != null) {
                Object reason0bj = map.get(StringHelper.getString(""));
                int reason =  SdkUtils.getLossReasonCode(reason0bj);
                // A non-positive reason code skips the notification and returns null early.
                if (reason <= 0) {
                    return null;
                }
                // Only the reason varies between calls; the first argument is always 0 and the
                // third is always null.
                interstitialAd.sendLossNotification(
                        0,
                        reason,
                        null
                );
            }
        } else if (type == 40015) {
            Map map = null;
            if (interstitialAd != null) {
                map = interstitialAd.getExtraInfo();
            }
            UiStringHelper.logMapInfo("", new StringBuilder(), map);
            // Returns null when the ad has been destroyed.
            return (T) map;
        }
        // Action branches and unrecognised codes all fall through to a null result.
        return null;
    }
}
