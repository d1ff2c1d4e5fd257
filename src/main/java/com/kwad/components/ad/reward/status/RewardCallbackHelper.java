/*
 * Helpers around a reward ad interaction listener. One forwards a verified reward event's type to
 * onExtraRewardVerify and swallows anything the listener throws. One uses reflection to check
 * whether the listener's class exposes a method whose name equals a string from StringHelper. One
 * builds the default reward event.
 */
package com.kwad.components.ad.reward.status;

import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

import app.download.core.StringHelper;

public final class RewardCallbackHelper {

    /**
     * 回调 onExtraRewardVerify，传入奖励类型
     */
    public static void notifyExtraRewardVerify(RewardEvent event, KsRewardVideoAd.RewardAdInteractionListener listener) {
        // Does nothing when either argument is null, so callers can pass the result of a listener
        // lookup that found nothing.
        if (listener != null && event != null) {
            try {
                listener.onExtraRewardVerify(event.getType());
            } catch (Throwable ignored) {
                // 忽略回调方抛出的异常
            }
        }
    }

    /**
     * 判断监听器是否声明了指定名称的方法
     *
     * @return true 已声明, false 未声明
     */
    public static boolean hasRewardMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        } else {
            try {
                // getMethods returns public methods including inherited ones, so a match may come
                // from a superclass or an implemented interface.
                Method[] methods = listener.getClass().getMethods();
                int count = methods.length;

                for (int index = 0; index < count; ++index) {
                    Method method = methods[index];
                    if (StringHelper.getString("").equals(method.getName())) {
                        return true;
                    }
                }

                return false;
            } catch (Throwable ignored) {
                // Any reflection failure is reported as not declared rather than being passed on
                // to the caller.
                return false;
            }
        }
    }

    /**
     * Builds the event with constructor argument 1; RewardEventManager.getOrCreateStatus then sets
     * its rewardStatus to 0 right after.
     */
    public static RewardEvent createStatus() {
        return new RewardEvent(1);
    }
}
