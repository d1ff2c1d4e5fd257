// Stand-in for the device-id SDK's entry (not rebuilt): no device id is issued in this build.
package com.ta.utdid2.device;

import android.content.Context;

public class UTDevice {

    /**
     * A fixed value here; the real SDK returns an id for the device.
     */
    public static String getUtdid(Context context) {
        return "";
    }
}
