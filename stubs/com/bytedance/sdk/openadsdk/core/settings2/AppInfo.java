// Stand-in for the ad SDK's app record of an ad (name, package, version, download address).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AppInfo {
    public String appName;
    public String appKey;
    public String packageName;
    public String downloadUrl;
    public String versionName;
    public long size;
    public String md5;
    public double score;

    public String getName() {
        return appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersion() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public double getScore() {
        return score;
    }
}
