// Stand-in for the Tencent ad SDK's custom-package settings: no custom package, so no plug-in key.
package com.qq.e.comm.constants;

public class CustomPkgConstants {

    public static String getAssetPluginXorKey() {
        return "";
    }
}
