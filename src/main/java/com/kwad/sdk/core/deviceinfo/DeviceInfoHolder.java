/*
 * Lazily creates one shared BasicDeviceInfo and one DetailedDeviceInfo in static fields. It
 * returns the instance chosen by the detailed flag after applying the requested prefix setting to
 * it.
 */
package com.kwad.sdk.core.deviceinfo;

import app.download.core.StringHelper;

import com.kwad.sdk.core.log.Logger2;

public final class DeviceInfoHolder {
    public static DeviceInfo basicInfo;

    public static DeviceInfo detailedInfo;

    public static DeviceInfo getDeviceInfo(boolean detailed, boolean prefixEnabled) {
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + detailed + StringHelper.getString("") + prefixEnabled);
        DeviceInfo detailedDeviceInfo = detailed ? detailedInfo : basicInfo;
        if (detailedDeviceInfo == null) {
            detailedDeviceInfo = detailed ? new DetailedDeviceInfo() : new BasicDeviceInfo();
            if (detailed) {
                detailedInfo = detailedDeviceInfo;
            } else {
                basicInfo = detailedDeviceInfo;
            }
        }
        // Applied on every call, so it changes the shared instance for everyone already holding
        // it.
        detailedDeviceInfo.setPrefixEnabled(prefixEnabled);
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + detailedDeviceInfo);
        return detailedDeviceInfo;
    }
}
