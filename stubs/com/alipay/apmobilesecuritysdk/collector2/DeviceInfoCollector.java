// Stand-in for the device-security SDK's hardware-info collector: collects nothing.
package com.alipay.apmobilesecuritysdk.collector2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoCollector {

    public static synchronized Map<String, String> collectDeviceInfo(Context context) {
        return new HashMap<>();
    }
}
