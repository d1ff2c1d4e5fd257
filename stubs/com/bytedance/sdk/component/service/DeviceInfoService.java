// Stand-in for the ad SDK's device-info service that the plug-in host looks up: the members that its implementation overrides.
package com.bytedance.sdk.component.service;

public interface DeviceInfoService {
    String d();
    String getOsApiLevel();
    int b();
    String c();
    String getGlobalSetting();
    String getLanguage();
    String h();
    String gb();
    String tt();
    int tc();
    String getOsVersion();
    String getTimeZoneName();
    String uo();
    String k();
    String getManufacturer();
    String getBootTime();
    String w();
    String yo();
    String getIpv4Address();
    String getCachedKey();
    String sy();
    String de();
    String v();
    String np();
    String yi();
    String he();
    int getDeviceType();
    String getSanitizedSystemInfo();
    String j();
    int s();
    String us();
}
