// Stand-in for the device-id SDK's vendor detector: the vendor is the device's manufacturer.
package com.velbeno.kuaishou.addfp.android.storage;

import android.os.Build;

public class VendorDetector {

    public String detectVendor() {
        return Build.MANUFACTURER;
    }
}
