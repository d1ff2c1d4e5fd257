/*
 * Adapts a GDT RewardVideoAD to the mediation Bridge protocol: call converts the incoming ValueSet
 * to a SparseArray, and applyFunction dispatches on an integer action code. Read actions return
 * eCPM, eCPM level, validity, destroyed state or extra info. Write actions set the bid, show the
 * ad, send win or loss notices, store a value callback, or drop the ad reference. Every action
 * that touches the ad checks rewardAd for null first, so once 40011 clears it, those actions do
 * nothing and 40012 reports true.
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
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;
import java.util.function.Function;

/**
 * rewardvideo桥接类，连接rewardvideo服务和应用
 */
public class RewardVideoBridge extends AdnAdapterBaseFunction implements Bridge {
    public RewardVideoAD rewardAd;
    /**
     * Set only by action 40009 from the value under key 50009; nothing in this class calls it.
     */
    public Function<SparseArray<Object>, Object> valueCallback;

    // 构造函数
    public RewardVideoBridge(RewardVideoAD instance) {
        rewardAd = instance;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Always null here, since values() returns null.
     */
    @Override
    public SparseArray<Object> get() {
        ValueSet values = values();
        return values != null ? values.sparseArray() : null;
    }

    @Override
    public <T> T applyFunction(int type, SparseArray<Object> values, Class<T> clazz) {
        Object result = null;
        // eCPM falls back to -1 once the ad is released, and the method returns whatever
        // appendIntAndLog builds.
        if (type == 40003) {
            int ecpm = rewardAd != null ? rewardAd.getECPM() : -1;
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), ecpm, ecpm);
        } else if (type == 40007) {
            // The bid comes from key 50007 with a default of 0, so a missing entry sets a bid eCPM
            // of 0.
            if (rewardAd != null) {
                // 通过值集合获取出价
                int bidPrice = MediationValueUtil.objectValue(
                    values.get(50007), Integer.class, 0);
                String tag = StringHelper.getString("");
                Logger5.log(tag + bidPrice);
                rewardAd.setBidECPM(bidPrice);
            }
        } else if (type == 40004) {
            // An empty string is returned once the ad is released.
            String level = rewardAd != null ?
                    rewardAd.getECPMLevel() : "";
            String tag = StringHelper.getString("");
            Logger5.log(tag + level);
            return (T) level;
        } else if (type == 40008) {
            // 通过值集合获取Activity
            Activity activity = MediationValueUtil.objectValue(
                values.get(50008), Activity.class, null);

            // Showing needs both a live ad and a non-null Activity under key 50008; otherwise
            // nothing happens and null is returned.
            if (rewardAd != null && activity != null) {
                String tag = StringHelper.getString("");
                Logger5.log(tag + activity);
                rewardAd.showAD(activity);
            }
        } else if (type == 40009) {
            // 通过值集合获取值回调
            Object value = MediationValueUtil.objectValue(
                values.get(50009), Object.class, null);
            valueCallback = AdnAdapterBridgeWrapper.covertToFunction(value);
        } else if (type == 40010) {
            // Reports false rather than null when the ad reference is gone.
            Boolean isValid = rewardAd != null ? rewardAd.isValid() : false;
            UiStringHelper.logBooleanInfo("", new StringBuilder(), isValid);
            return (T) isValid;
        } else if (type == 40011) {
            String tag = StringHelper.getString("");
            Logger5.log(tag);
            // Releasing only drops the reference and calls nothing on the ad; afterwards 40010
            // returns false and 40012 returns true.
            if (rewardAd != null) {
                rewardAd = null;
            }
        } else if (type == 40012) {
            Boolean isDestroyed = rewardAd == null ? true : false;
            UiStringHelper.logBooleanInfo("", new StringBuilder(), isDestroyed);
            return (T) isDestroyed;
        } else if (type == 40013) {
            // 通过值集合获取出价
            int bidPrice = MediationValueUtil.objectValue(
                values.get(50007), Integer.class, 0);
            String tag = StringHelper.getString("");
            Logger5.log(tag + bidPrice);
            // Unlike 40007, the bid is read and logged even when the ad is gone; only the
            // notification is skipped.
            if (rewardAd != null) {
                rewardAd.sendWinNotification(bidPrice);
            }
        } else if (type == 40014) {
            // 通过值集合获取原因
            Map rawReasons = MediationValueUtil.objectValue(
                values.get(50010), Map.class, null);
            UiStringHelper.logMapInfo("",
            new StringBuilder(), rawReasons);
            // A loss notice is sent only when getLossReasonCode yields a positive code, with 0 as
            // the first argument and null as the last.
            if (rawReasons != null && rewardAd != null) {
                // 获取失败原因代码
                int normalizedReasons = SdkUtils.getLossReasonCode(
                    rawReasons.get(StringHelper.getString("")));
                if (normalizedReasons > 0) {
                    rewardAd.sendLossNotification(0, normalizedReasons, null);
                }
            }
        } else if (type == 40015) {
            Map extras = rewardAd != null ? rewardAd.getExtraInfo() : null;
            UiStringHelper.logMapInfo("",
             new StringBuilder(), extras);
            return (T) extras;
        }
        // Unknown codes and the action-only codes fall through to here and return null.
        return (T) result;
    }

    @Override
    public <T> T call(int action, ValueSet value, Class<T> clazz) {
        // The clazz argument is only passed along, and each return value is an unchecked cast.
        return applyFunction(action,
            AdnAdapterValueSetBuilder.converToSparseArray(value), clazz);
    }
}
