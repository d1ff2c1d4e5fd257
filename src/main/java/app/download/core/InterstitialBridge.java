/*
 * Adapts an interstitial ad object to the Bridge protocol: call turns the incoming ValueSet into a
 * SparseArray and hands it to applyFunction, which picks an operation by its integer key and reads
 * arguments from fixed slots of that array. The ad field is shared by every operation; once the
 * destroy key clears it, later queries fall back to defaults such as a price of -1 or an empty
 * level, the null check reports true, and the show and notification keys do nothing. Unknown keys,
 * and keys with no result, return null.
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

public class InterstitialBridge extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Set by the constructor and cleared by the destroy key; every branch checks it for null
     * before use.
     */
    public UnifiedInterstitialAD ad;
    /**
     * Holds the callback converted from slot 50009 by the set-callback key; each such call
     * replaces it.
     */
    public Function<SparseArray<Object>, Object> function;

    @Override
    public <T> T applyFunction(int key, SparseArray<Object> value, Class<T> type) {
        // 获取广告平台返回的价格
        if (40003 == key) {
            // -1 marks a missing ad; the price goes to the helper twice and the helper's return
            // value is what the caller receives, cast to T.
            int price = ad != null ? ad.getECPM() : -1;
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), price, price);
        }
        // 获取广告平台返回的ecpm竞价等级
        else if (40004 == key) {
            // Starts empty so a missing ad still yields a non-null string.
            String level = "";
            if (ad != null) {
                level = ad.getECPMLevel();
            }
            Logger5.log(StringHelper.getString("") + level);
            return (T) level;

        }

        // 展示广告
        else if (40008 == key) {
            // The Activity comes from slot 50008; without it, or without an ad, showing is skipped
            // and null is returned.
            Activity activity = MediationValueUtil.objectValue(value.get(50008), Activity.class, null);
            if (ad != null && activity != null) {
                Logger5.log(StringHelper.getString("") + activity);
                ad.show(activity);
            }
        }
        // 设置回调函数
        else if (40009 == key) {
            Object tempCallback = MediationValueUtil.objectValue(value.get(50009), Object.class, null);
            function = AdnAdapterBridgeWrapper.covertToFunction(tempCallback);
        }

        // 判断广告是否有效
        else if (40010 == key) {
            boolean ret = ad != null ? ad.isValid() : false;
            UiStringHelper.logBooleanInfo("", new StringBuilder(), ret);
            return (T) Boolean.valueOf(ret);
        }
        // 销毁广告资源
        else if (40011 == key) {
            Logger5.log(StringHelper.getString(""));
            if (ad != null) {
                ad.destroy();
                // Clearing the field after destroy keeps a second destroy call from touching the
                // released ad.
                ad = null;
            }
        }
        // 广告实例是否为空
        else if (40012 == key) {
            boolean ret = ad == null;
            UiStringHelper.logBooleanInfo("", new StringBuilder(), ret);
            return (T) Boolean.valueOf(ret);
        }
        // 上传竞价成功的ecpm
        else if (40013 == key) {
            // Slot 50007 defaults to 0 when absent, and that 0 is still sent if an ad exists.
            int secondPrice = MediationValueUtil.objectValue(value.get(50007), Integer.class, 0).intValue();
            Logger5.log(StringHelper.getString("") + secondPrice);
            if (ad != null) {
                ad.sendWinNotification(secondPrice);
            }
        }
        // 上传竞价失败
        else if (40014 == key) {
            Map<String, Object> map = MediationValueUtil.objectValue(value.get(50010), Map.class, null);
            UiStringHelper.logObjectInfo("", new StringBuilder(), map);
            if (map != null && ad != null) {
                // The map entry under the helper-provided key becomes a reason code; a code of
                // zero or below sends no loss notice.
                int errorReason = SdkUtils.getLossReasonCode(map.get(StringHelper.getString("")));
                if (errorReason > 0) {
                    ad.sendLossNotification(0, errorReason, null);
                }
            }
        }
        // 获取广告平台额外的透传数据
        else if (40015 == key) {
            Map<String, Object> extraInfo = null;
            if (ad != null) {
                extraInfo = ad.getExtraInfo();
            }
            UiStringHelper.logObjectInfo("", new StringBuilder(), extraInfo);
            return (T) extraInfo;
        }
        // 获取广告样式
        else if (40021 == key) {
            // The pattern type stays 0 without an ad.
            int patternType = 0;
            if (ad != null) {
                patternType = ad.getAdPatternType();
            }
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), patternType, patternType);
        }
        return null;
    }

    public InterstitialBridge(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    @Override
    public ValueSet values() {
        // No values are exposed, so get below always returns null.
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        ValueSet valueSet = values();
        return valueSet != null ? valueSet.sparseArray() : null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Every call goes through applyFunction; the cast to T is unchecked, so a caller asking
        // for the wrong class fails only when it uses the result.
        return (T) applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }
}
