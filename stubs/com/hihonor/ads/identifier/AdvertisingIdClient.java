// Stand-in for the vendor (Honor) advertising-id client: no id service on this device, so no id.
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static class Info {
        public String id;
        public boolean isLimit;
    }
}
