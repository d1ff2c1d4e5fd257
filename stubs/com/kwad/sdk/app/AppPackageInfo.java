// Stand-in for the ad SDK's installed-app record
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public boolean isSystemApp;
    public String versionName;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int reportMethod;
    public String appName;
}
