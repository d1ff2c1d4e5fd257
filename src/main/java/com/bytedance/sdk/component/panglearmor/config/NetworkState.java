/*
 * Reports connectivity and hourly activity counts for the sensor summary. Both count methods turn
 * HistoryStore's per-hour records into an array where index k is the hour k hours before an
 * anchor. One method anchors on the current time, the other on the newest record. windowHours,
 * clamped by setWindowHours, fixes the array length. refreshNetworkType probes the active network
 * and caches a 0–3 code in networkType.
 */
package com.bytedance.sdk.component.panglearmor.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.panglearmor.AppContextHolder;

import java.lang.reflect.Method;
import java.util.LinkedList;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class NetworkState {
    public ConnectivityManager connectivityManager = null;
    public volatile int networkType = -1;
    public static volatile NetworkState instance;
    public TelephonyManager telephonyManager = null;

    public volatile int windowHours;

    public NetworkState() {
        Context ctx = AppContextHolder.getContext();
        if (ctx != null) {
            connectivityManager = (ConnectivityManager) ctx.getSystemService(StringHelper.getString(""));
            telephonyManager = (TelephonyManager) ctx.getSystemService(StringHelper.getString(""));
        }
        // Window length in whole hours from the long interval, e.g. 86,400,000 ms gives 24.
        setWindowHours((int) (ArmorConfig.getInstance().getLongIntervalMs() / 1000 / 60 / 60));
    }

    @NonNull
    public int[] getCurrentHourlyCounts() {
        int[] shortRangeStatistic = new int[windowHours];
        LinkedList<JSONObject> linkedList = HistoryStore.getInstance().getRecords(StringHelper.getString(""));
        if (linkedList == null || linkedList.size() <= 0) {
            return shortRangeStatistic;
        }
        int hours = (int) (System.currentTimeMillis() / 1000 / 60 / 60);
        for (JSONObject record : linkedList) {
            long recordTime = record.optLong(StringHelper.getString(""), 0);
            int count = record.optInt(StringHelper.getString(""), 0);
            // A record two hours older than the anchor lands at index 2. Records sharing an hour
            // overwrite one another in list order, since counts are assigned, not summed.
            int index = hours - (int) (recordTime / 1000 / 60 / 60);
            if (index >= 0 && index < windowHours) {
                shortRangeStatistic[index] = count;
            }
        }
        return shortRangeStatistic;
    }

    @NonNull
    public int[] getLatestHourlyCounts() {
        int[] shortRangeStatistic = new int[windowHours];
        LinkedList<JSONObject> linkedList = HistoryStore.getInstance().getRecords(StringHelper.getString(""));
        if (linkedList == null || linkedList.size() <= 0) {
            return shortRangeStatistic;
        }
        // The anchor is the newest record's hour instead of now, so the array still shows the last
        // recorded window after idle hours.
        int hours = (int) (linkedList.getLast().optLong(StringHelper.getString(""), 0) / 1000 / 60 / 60);
        for (JSONObject record : linkedList) {
            long recordTime = record.optLong(StringHelper.getString(""), 0);
            int count = record.optInt(StringHelper.getString(""), 0);
            int index = hours - (int) (recordTime / 1000 / 60 / 60);
            if (index >= 0 && index < windowHours) {
                shortRangeStatistic[index] = count;
            }
        }
        return shortRangeStatistic;
    }

    /**
     * Returns a TelephonyManager SIM state constant, or -1 when no telephony service was obtained.
     */
    public int getSimState() {
        if (telephonyManager != null) {
            return telephonyManager.getSimState();
        } else {
            return -1;
        }
    }


    /**
     * Clamps to 1..168 hours (one week), so a zero or negative interval still yields a one-slot
     * array.
     */
    public void setWindowHours(int hours) {
        if (hours <= 0) {
            windowHours = 1;
        } else if (hours > 24 * 7) {
            windowHours = 24 * 7;
        } else {
            windowHours = hours;
        }
    }

    public static NetworkState getInstance() {
        if (instance == null) {
            synchronized (NetworkState.class) {
                if (instance == null) {
                    instance = new NetworkState();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up a declared method by name through reflection. Any failure, such as a missing method
     * or a refused call, reads as false.
     */
    public static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
        try {
            Method getMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod(StringHelper.getString(""));
            getMobileDataEnabled.setAccessible(true);
            return (boolean) getMobileDataEnabled.invoke(connectivityManager);
        } catch (Exception ignored) {
            return false;
        }
    }

    private int detectNetworkType() {
        try {
            // Only an available active network is examined. No connectivity service, no active
            // network or missing capabilities all end at 0.
            NetworkInfo netInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (netInfo != null && netInfo.isAvailable()) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) {
                    return 0;
                }
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    boolean hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    boolean hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    // Code 3 needs only Wi‑Fi on the active network plus mobile data switched on,
                    // whatever other transports it reports. Wi‑Fi is checked before cellular.
                    if (isMobileDataEnabled(connectivityManager) && hasWifi) {
                        return 3; // 双网络
                    }
                    if (hasWifi) {
                        return 1; // WiFi
                    }
                    if (hasCellular) {
                        return 2; // 蜂窝网络
                    }
                }
            }
        } catch (Exception e) {
        }
        return 0; // 无网络
    }

    /**
     * The code is stored in the volatile field before it is returned, so other threads read the
     * latest probe.
     */
    public int refreshNetworkType() {
        networkType = detectNetworkType();
        return networkType;
    }
}
