// Stand-in for the ad SDK's shared-preferences helper (obfuscated name): the app's own preferences of the given name.
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

public class b {

    public static SharedPreferences d(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
