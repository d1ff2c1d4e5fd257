// Stand-in for the ad SDK's e: a check on the state of the phone's data network.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface e {
    boolean d(Context context, TelephonyManager telephonyManager);
}
