// Stand-in for the device-id SDK's holder of the one vendor detector.
package com.velbeno.kuaishou.addfp.android.storage;

public class VendorDetectorHolder {

    public static final VendorDetector INSTANCE = new VendorDetector();
}
