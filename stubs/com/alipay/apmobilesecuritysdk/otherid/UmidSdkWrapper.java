// Stand-in for the device-security SDK's id task: starts nothing and has no security token.
package com.alipay.apmobilesecuritysdk.otherid;

import android.content.Context;

public class UmidSdkWrapper {

    public static void startUmidTaskSync(Context context, int state) {
    }

    public static String getSecurityToken(Context context) {
        return "";
    }
}
