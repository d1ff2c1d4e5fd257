// Stand-in for the plug-in host's download check: download parameters go to the host once it has named its sdk type.
package com.bytedance.sdk.openadsdk.ext.download;

public class ListenerWrapper {
    public static boolean isAllowed(Object sdkType) {
        return sdkType != null;
    }
}
