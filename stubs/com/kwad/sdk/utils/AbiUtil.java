// Stand-in for the ad SDK's CPU ABI helper
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public final class AbiUtil {
    private AbiUtil() {
    }

    public static boolean isArm64(Context context) {
        for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
            if (abi.startsWith("arm64")) {
                return true;
            }
        }
        return false;
    }
}
