// Stand-in for the plug-in loader's apk facts: the package name and version code read from an apk.
package com.bytedance.pangle.host.binary;

public class ApkInfo {
    public final String packageName;
    public final int versionCode;

    public ApkInfo(String packageName, int versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
