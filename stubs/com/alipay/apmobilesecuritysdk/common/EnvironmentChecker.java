// Stand-in for the device-security SDK's environment check: no environment is blocked.
package com.alipay.apmobilesecuritysdk.common;

import android.content.Context;

public class EnvironmentChecker {

    public static boolean isBlocked(Context context) {
        return false;
    }
}
