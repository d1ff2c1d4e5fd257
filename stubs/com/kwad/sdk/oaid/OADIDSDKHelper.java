// Stand-in for the device-id alliance SDK wrapper: the SDK is absent, so no OAID is given
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper {
    private OADIDSDKHelper() {
    }

    public interface OaidListener {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidListener listener) {
    }
}
