/*
 * Classifies the current connection from ConnectivityManager and, for mobile links, from
 * TelephonyManager, and turns the result into a label. getNetworkTypeName chains getNetworkType
 * into typeToString, and isNetworkAvailable repeats the same availability test without
 * classifying. Every method catches its own failures and returns a fallback instead of throwing.
 */
package com.bytedance.app.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.monitor.core.report.net.NetworkType;

import app.download.core.StringHelper;

public final class NetworkUtils {

    /**
     * NONE means there is no manager, no active network, or an active network that is not
     * available. Past that check, type 1 gives WIFI, any type other than 0 gives OTHER, and only
     * type 0 goes on to the telephony lookup.
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
            if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isAvailable()) {
                return NetworkType.NONE;
            }
            int type = activeNetworkInfo.getType();
            NetworkType networkType = NetworkType.OTHER;
            if (1 == type) {
                return NetworkType.WIFI;
            }
            if (type != 0) {
                return networkType;
            }
            // The codes grouped here give MOBILE_3G, code 13 gives MOBILE_4G, and any other code
            // gives OTHER; a null TelephonyManager throws here and is caught below, which also
            // gives OTHER.
            switch (((TelephonyManager) context.getSystemService(StringHelper.getString(""))).getNetworkType()) {
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return NetworkType.MOBILE_3G;
                case 13:
                    return NetworkType.MOBILE_4G;
                default:
                    return networkType;
            }
        } catch (Throwable unused) {
            return NetworkType.OTHER;
        }
    }

    public static String getNetworkTypeName(Context context) {
        return typeToString(getNetworkType(context));
    }

    /**
     * Example: NONE falls to default and returns an empty string without calling StringHelper; a
     * null argument throws at the switch, the catch swallows it, and the result is again empty.
     */
    public static String typeToString(NetworkType networkType) {
        String str = "";
        try {
            String name;
            switch (networkType) {
                case WIFI:
                    name = "";
                    break;
                case ETHERNET:
                    name = "";
                    break;
                case MOBILE_3G:
                    name = "";
                    break;
                case MOBILE_4G:
                    name = "";
                    break;
                // OTHER returns directly, while the four named cases share the single lookup after
                // the switch.
                case OTHER:
                    return StringHelper.getString("");
                default:
                    return str;
            }
            str = StringHelper.getString(name);
        } catch (Exception unused) {
        }
        return str;
    }

    /**
     * Uses the same test as the first step of getNetworkType: true only when a manager exists and
     * its active network is present and available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
            if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isAvailable()) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
