// Stand-in for the ad SDK's native-library loader: loads no library; its folder is a plain folder under the temp folder.
package com.bytedance.sdk.openadsdk.zw;

import java.io.File;

public class an {
    public static File d() {
        return new File(System.getProperty("java.io.tmpdir"), "pangle_libs");
    }

    public static void d(String libName) {
    }
}
