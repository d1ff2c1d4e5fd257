// Stand-in for the device fingerprint SDK: no signing or fingerprint service here, so it signs nothing and gives no id
package com.velbeno.kuaishou.addfp;

import android.content.Context;

public final class KWEGIDDFP {
    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String source) {
        return "";
    }

    /** The code a request for an id fails with: there is no fingerprint service here. */
    public static final int NO_SERVICE = -1;

    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static void handlePolicy(org.json.JSONObject policy) {
    }

    public void setEgid(Context context, String egid) {
    }

    public void getEGidByCallback(Context context, boolean refresh, ResponseDfpCallback callback) {
        if (callback != null) {
            callback.onFailed(NO_SERVICE, "");
        }
    }
}
