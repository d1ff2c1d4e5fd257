/*
 * Reports whether the ServiceState of the default mobile data subscription yields 2 or 3 from a
 * method called through reflection. The same check is exposed through the e interface.
 */
package com.bytedance.sdk.openadsdk.zw;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.component.utils.e;

import java.lang.reflect.Method;

import app.download.core.StringHelper;

public class u implements e {
    public static int d() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * Any failure lands in the catch and gives false, including a null state or a missing method;
     * only the values 3 and 2 give true.
     */
    public static boolean d(ServiceState serviceState) {
        try {
            Method declaredMethod = serviceState.getClass().getMethod(StringHelper.getString(""));
            if (declaredMethod == null) {
                return false;
            }
            declaredMethod.setAccessible(true);
            int intValue = ((Integer) declaredMethod.invoke(serviceState)).intValue();
            if (intValue != 3) {
                if (intValue != 2) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hc(Context context, TelephonyManager telephonyManager) {
        // Returns false when there is no context, when running below Android 10 (API 29), or when
        // the permission check does not return granted (0).
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.checkSelfPermission(StringHelper.getString("")) != 0) {
            return false;
        }
        try {
            int defaultDataSubId = d();
            // -1 means there is no default data subscription, so the manager's own ServiceState is
            // checked instead of the per-subscription one.
            if (defaultDataSubId == -1) {
                return d(telephonyManager.getServiceState());
            }
            Method declaredMethod = TelephonyManager.class.getDeclaredMethod(StringHelper.getString(""), Integer.TYPE);
            declaredMethod.setAccessible(true);
            return d((ServiceState) declaredMethod.invoke(telephonyManager, Integer.valueOf(defaultDataSubId)));
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean d(Context context, TelephonyManager telephonyManager) {
        return hc(context, telephonyManager);
    }
}
