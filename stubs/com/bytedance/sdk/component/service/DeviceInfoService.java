// Stand-in for the ad SDK's DeviceInfoService: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.service;

public interface DeviceInfoService {
    static int b() { return 0; }
    static java.lang.String c() { return null; }
    static java.lang.String d() { return null; }
    default java.lang.String de() { return null; }
    default java.lang.String gb() { return null; }
    default java.lang.String getBootTime() { return null; }
    default java.lang.String getCachedKey() { return null; }
    default int getDeviceType() { return 0; }
    default java.lang.String getGlobalSetting() { return null; }
    default java.lang.String getIpv4Address() { return null; }
    default java.lang.String getLanguage() { return null; }
    default java.lang.String getManufacturer() { return null; }
    default java.lang.String getOsApiLevel() { return null; }
    default java.lang.String getOsVersion() { return null; }
    default java.lang.String getSanitizedSystemInfo() { return null; }
    default java.lang.String getTimeZoneName() { return null; }
    default java.lang.String h() { return null; }
    default java.lang.String he() { return null; }
    default java.lang.String j() { return null; }
    default java.lang.String k() { return null; }
    default java.lang.String np() { return null; }
    default int s() { return 0; }
    default java.lang.String sy() { return null; }
    default int tc() { return 0; }
    default java.lang.String tt() { return null; }
    default java.lang.String uo() { return null; }
    default java.lang.String us() { return null; }
    default java.lang.String v() { return null; }
    default java.lang.String w() { return null; }
    default java.lang.String yi() { return null; }
    default java.lang.String yo() { return null; }
}
