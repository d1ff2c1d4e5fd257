/*
 * Keeps payment status for the SDK. The ad-free and VIP flags live in preferences under
 * PREFS_NAME, while isVip reads the user info held in SdkGlobals. Components register by key and
 * are started or stopped together, with each broadcast posted to the SdkGlobals handler.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;

import java.util.HashMap;

public class PaymentState {

    public static final String PREFS_NAME = StringHelper.getString("");
    public static final String VIP_KEY = StringHelper.getString("");
    public static final String AD_FREE_KEY = StringHelper.getString("");

    public static boolean isAdFree() {
        Context context = SdkGlobals.Holder.INSTANCE.getContext();
        PreferenceStore store = PreferenceStore.Holder.INSTANCE;
        return store.get(context, PREFS_NAME, AD_FREE_KEY, false).booleanValue();
    }

    public static boolean isVipEnabled() {

        Context context = SdkGlobals.Holder.INSTANCE.getContext();

        PreferenceStore store = PreferenceStore.Holder.INSTANCE;

        return store.get(context, PREFS_NAME, VIP_KEY, false).booleanValue();

    }

    public static boolean isVip() {

        UserInfo userInfo = SdkGlobals.Holder.INSTANCE.userInfo;

        // No user info or no VIP info means not a VIP.
        if (userInfo == null) return false;

        UserInfo.VipInfo vipInfo = userInfo.getVipInfo();

        if (vipInfo == null) return false;

        int vipType = vipInfo.getVipType();

        // Type 0 is never a VIP and type 1 always is, while any other type is valid until the open
        // time plus the valid days.
        if (vipType == 0) {
            return false;
        } else if (vipType == 1) {
            return true;
        } else {
            boolean valid = false;

            long vipOpenTime = (long) vipInfo.getVipOpenTime();
            int vipValidDays = vipInfo.getVipValidDays();
            // The wall clock is used when a server time has been set, and TimeUtil.now()
            // otherwise.
            long checkTime = SdkGlobals.Holder.INSTANCE.serverTime > 0 ?
                    System.currentTimeMillis() : TimeUtil.now();

            // For example, 30 valid days add 30 * 86400 * 1000 = 2,592,000,000 ms to the open
            // time, and the limit itself still counts as valid.
            if (checkTime <= (vipValidDays * 86400 * 1000L +

                    vipOpenTime)) {

                valid = true;
            }
            return valid;
        }
    }

    public static void setAdFree(boolean value) {

        Context context = SdkGlobals.Holder.INSTANCE.getContext();
        PreferenceStore store = PreferenceStore.Holder.INSTANCE;
        store.put(context, PREFS_NAME, AD_FREE_KEY, value);

    }

    public static void setVipEnabled(boolean value) {
        Context context = SdkGlobals.Holder.INSTANCE.getContext();
        PreferenceStore store = PreferenceStore.Holder.INSTANCE;
        store.put(context, PREFS_NAME, VIP_KEY, value);
    }


    /**
     * Listeners are keyed by registration key, so registering the same key again replaces the
     * earlier listener.
     */
    public static HashMap<String, Controllable> listeners = new HashMap<>();

    public static void notifyStart() {

        // The loop runs later on the handler's thread, and null entries are skipped.
        SdkGlobals.Holder.INSTANCE.handler.post(() -> {

            if (listeners.isEmpty()) return;


            for (String key : listeners.keySet()) {

                Controllable listener = listeners.get(key);

                if (listener != null) {
                    listener.start();
                }

            }

        });

    }

    public static void notifyStop() {

        SdkGlobals.Holder.INSTANCE.handler.post(() -> {

            if (listeners.isEmpty()) return;

            for (String key : listeners.keySet()) {

                Controllable listener = listeners.get(key);

                if (listener != null) {
                    listener.stop();
                }

            }

        });

    }


    public static int getSdkStatus() {

        return VipConfig.getVipType();

    }


    public static void registerListener(String key, Controllable listener) {

        // Null or empty keys are ignored, while a null listener can be stored and is skipped when
        // notifying.
        if (!TextUtils.isEmpty(key)) {
            listeners.put(key, listener);
        }

    }


}
