// Stand-in for the GDT ad SDK's entry: no SDK is present, so its start fails and its manager has no ids and shows no dialog.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("no GDT SDK in this build"));
        }
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> extra) {
            return "";
        }

        public String getSDKInfo(String posId) {
            return "";
        }

        /** Shows the SDK's open-or-install dialog; 0: no dialog was shown. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
