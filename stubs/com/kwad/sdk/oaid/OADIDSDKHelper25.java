// Stand-in for the device-id alliance SDK wrapper: the SDK is absent, so no OAID is given
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper25 {
    private OADIDSDKHelper25() {
    }

    public interface Oaid25Listener {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, Oaid25Listener listener) {
    }
}
