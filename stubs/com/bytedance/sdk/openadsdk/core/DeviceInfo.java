// Stand-in for the ad SDK's device registry: no device id is ever registered, so there is none.
package com.bytedance.sdk.openadsdk.core;

public class DeviceInfo {
    public static String getDeviceId() {
        return null;
    }

    // Values that the device-info service hands to the plug-in host: none is registered here.
    public static String an() {
        return null;
    }

    public static String c() {
        return null;
    }

    public static String de() {
        return null;
    }

    public static String gb() {
        return null;
    }

    public static String h() {
        return null;
    }

    public static String mq() {
        return null;
    }

    public static String rf() {
        return null;
    }

    public static String sy() {
        return null;
    }

    public static String tc() {
        return null;
    }

    public static String tt() {
        return null;
    }

    public static String v() {
        return null;
    }

    public static String w() {
        return null;
    }

    // The device's maker and model.
    public static String getSummary() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    // The build number the device shows (Build.DISPLAY).
    public static String getBuildNumber() {
        return android.os.Build.DISPLAY;
    }

    // The name of the network type the device is on now.
    public static String getNetworkInfo() {
        return com.bytedance.app.system.NetworkUtils.getNetworkTypeName(SdkContext.getContext());
    }

    // The device's hardware name (Build.HARDWARE).
    public static String getHardwareInfo() {
        return android.os.Build.HARDWARE;
    }

    // The system version the device runs (Build.VERSION.RELEASE).
    public static String getSystemInfo() {
        return android.os.Build.VERSION.RELEASE;
    }

    // The name of the device's ROM, as RomInfo reads it.
    public static String getRomName() {
        com.bytedance.sdk.openadsdk.core.appenv.RomInfo.detectRom();
        return com.bytedance.sdk.openadsdk.core.appenv.RomInfo.getRomBrand();
    }

    // The device model (Build.MODEL).
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    // The build the device runs (Build.FINGERPRINT).
    public static String getBuildInfo() {
        return android.os.Build.FINGERPRINT;
    }

    // The incremental system version (Build.VERSION.INCREMENTAL).
    public static String getOsVariant() {
        return android.os.Build.VERSION.INCREMENTAL;
    }

    // No user is registered with the stand-in, so there is no hashed user id, lite id or consent.
    public static String getHashedUserId() {
        return null;
    }

    public static String getLiteId() {
        return null;
    }

    public static String getGdprConsent() {
        return null;
    }

    // The user id of the remote settings.
    public static String getUserId() {
        return SdkContext.getSettings().getUserId();
    }

    // The host app's label.
    public static String getAppName() {
        android.content.Context context = SdkContext.getContext();
        return context == null ? null : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    // The host app's package name.
    public static String getHostName() {
        android.content.Context context = SdkContext.getContext();
        return context == null ? null : context.getPackageName();
    }

    // The snapshot steps: the stand-in keeps the device facts above, so a snapshot gets the model and system.
    public static void attach(com.bytedance.sdk.openadsdk.core.snapshot.DeviceSnapshot snapshot) {
    }

    public static void prepare() {
    }

    public static void load(com.bytedance.sdk.openadsdk.core.snapshot.DeviceSnapshot snapshot) {
    }

    public static void fill(com.bytedance.sdk.openadsdk.core.snapshot.DeviceSnapshot snapshot) {
        try {
            snapshot.values.put("model", getModel());
            snapshot.values.put("system", getSystemInfo());
        } catch (org.json.JSONException ignored) {
        }
    }

    public static void sync(com.bytedance.sdk.openadsdk.core.snapshot.DeviceSnapshot snapshot) {
    }

    public static void update(com.bytedance.sdk.openadsdk.core.snapshot.DeviceSnapshot snapshot) {
    }

    public static void flush() {
    }

    public static String getDeviceId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler handler) {
        return getDeviceId();
    }

    // No ids or template settings are registered with the stand-in.
    public static String getBannerId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler handler) {
        return null;
    }

    public static String getFullId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler handler) {
        return null;
    }

    public static String getChannelId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler handler) {
        return null;
    }

    public static String getTemplateConfig(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler handler) {
        return null;
    }

    // The system API level.
    public static String getOsApi() {
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    // The device brand (Build.BRAND).
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    // Apps cannot read the MAC address; there is none.
    public static String getMacAddress() {
        return null;
    }

    // The host app's version code.
    public static String getVersionCode() {
        android.content.Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return null;
        }
    }

    // The Wi-Fi connection the device is on, when the app may read it.
    public static android.net.wifi.WifiInfo getWifiInfo() {
        android.content.Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        try {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext()
                    .getSystemService(android.content.Context.WIFI_SERVICE);
            return wifi == null ? null : wifi.getConnectionInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    // Cell info needs the fine location permission.
    public static boolean canReadCellInfo() {
        android.content.Context context = SdkContext.getContext();
        return context != null && context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static android.telephony.TelephonyManager getTelephonyManager() {
        android.content.Context context = SdkContext.getContext();
        return context == null ? null : context.getSystemService(android.telephony.TelephonyManager.class);
    }
}
