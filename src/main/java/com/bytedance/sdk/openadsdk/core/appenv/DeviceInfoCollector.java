/*
 * Gathers device and network state for SDK reports: network type, device class, screen, ringer,
 * volume, brightness and accessibility state, Wi-Fi and cell signal strength, and local IPv4/IPv6
 * addresses. Most values sit in static volatile fields next to a timestamp, and getters reuse them
 * until a fixed age passes or a refresh flag is set. Broadcast receivers and a ringer listener
 * rewrite those fields from system events, posting the handling to a handler rather than doing it
 * in the callback. Addresses resolve in layers: the in-memory pair, then encoded records in
 * SdkConfigStore, then a scan of network interfaces whose results are written back.
 * refreshDeviceState warms every cache in one pass, and buildReportJson assembles a report object
 * from settings and device info.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.sdk.component.panglearmor.config.HistoryStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MemoryUtils;
import com.bytedance.sdk.component.utils.StateChangeMonitor;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.component.utils.ValueCodec;
import com.bytedance.sdk.openadsdk.battery.monitor.BatteryMonitor;
import com.bytedance.sdk.openadsdk.config.JsonInfoHelper;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.core.deeplink.dialog.PluginLauncher;
import com.bytedance.sdk.openadsdk.core.plugin.AdGuard;
import com.bytedance.sdk.openadsdk.core.plugin.TimedTask;
import com.bytedance.sdk.openadsdk.core.request.SpeedStats;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.settings.privacy.model.ConfigResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class DeviceInfoCollector {
    /**
     * Set by RingerModeListener to make resolveAddresses skip both its in-memory and stored
     * values; it is cleared with getAndSet, so one event causes exactly one forced rescan.
     */
    public static AtomicBoolean addressRefreshFlag = new AtomicBoolean(false);
    /**
     * Same one-shot pattern for the network type: getNetworkType clears it when it re-reads.
     */
    public static AtomicBoolean networkTypeRefreshFlag = new AtomicBoolean(false);
    /**
     * -1 means not yet known; RingerModeListener compares each incoming mode to this value so that
     * a repeated broadcast of the same mode is ignored.
     */
    public static AtomicInteger ringerMode = new AtomicInteger(-1);
    /**
     * Starts true, and isScreenOn only re-queries PowerManager while it is false, so an on state
     * is trusted until ScreenStateReceiver reports otherwise.
     */
    public static volatile boolean screenOn = true;
    /**
     * Holds SystemClock.elapsedRealtime of the last PowerManager query, not wall-clock time, and
     * throttles those queries to one per 10 seconds.
     */
    public static long screenCheckTime = 0;
    /**
     * -1 until the first read by getNetworkType.
     */
    public static volatile int networkType = -1;
    /**
     * -1 until getDeviceType computes or loads it; after that it is never recomputed in this
     * process.
     */
    public static volatile int deviceType = -1;
    /**
     * Each signal string is paired with the time it was stored (wifiRssiTime, cellSignalTime) and
     * reused for 60 seconds by getCachedSignal.
     */
    public static volatile String wifiRssi = null;
    public static volatile String cellSignal = null;
    /**
     * The resolved address pair and addressTime are trusted for 30 minutes, and only while
     * ipv4Address is non-empty.
     */
    public static volatile String ipv4Address;
    public static volatile String ipv6Address;
    public static volatile long addressTime;
    /**
     * Last known addresses from either the stored records or an interface scan;
     * getNetworkAddresses returns these directly in its deferred path.
     */
    public static volatile String lastIpv4Address;
    public static volatile String lastIpv6Address;
    public static volatile long wifiRssiTime;
    public static volatile long cellSignalTime;
    /**
     * -2 means never read, -1 means the setting could not be read, and any other value is the
     * brightness scaled to 0.0–1.0 in steps of 0.1.
     */
    public static volatile float brightness = -2f;
    public static volatile long brightnessTime;
    /**
     * -1 means unknown; otherwise 1 for enabled and 0 for disabled, refreshed after 60 seconds.
     */
    public static volatile int accessibilityEnabled = -1;
    public static volatile long accessibilityTime;
    /**
     * -1 means the timestamp has not been loaded into memory; getConfigTimestamp then falls back
     * to the store.
     */
    public static volatile long configTimestamp = -1;
    /**
     * Set at class load and reset by ScreenStateReceiver for one of its actions.
     */
    public static volatile long startTime = System.currentTimeMillis();
    /**
     * -1 until read; once non-negative, getStreamVolume returns it without asking AudioManager
     * again, and only BatteryVolumeReceiver updates it through setStreamVolume.
     */
    public static volatile int streamVolume = -1;
    public static volatile BatteryVolumeReceiver volumeReceiver;
    /**
     * Guards registerVolumeReceiver against registering twice; set only after registerReceiver
     * returns.
     */
    public static volatile boolean volumeReceiverRegistered;
    public static volatile ScreenStateReceiver screenReceiver;
    /**
     * Same guard for the screen receiver.
     */
    public static volatile boolean screenReceiverRegistered;
    /**
     * Result of getLocalIp, trusted for 30 minutes from cachedIpTime.
     */
    public static volatile String cachedIp;
    public static volatile long cachedIpTime;
    public static String cachedValue;

    /**
     * Looks at only the first two characters: the first must be '2', '3' or '5' and the second a
     * hex digit. For example "2001:db8::1" passes while "fe80::1" and "::1" fail, and no further
     * syntax is checked.
     */
    public static boolean isValidIpv6(String ipv6) {
        if (TextUtils.isEmpty(ipv6)) {
            return false;
        }
        char lead = ipv6.charAt(0);
        if (lead != '2' && lead != '3' && lead != '5') {
            return false;
        }
        // A one-character string such as "2" is rejected here before charAt(1) could throw.
        if (ipv6.length() < 2) {
            return false;
        }
        char second = ipv6.charAt(1);
        if (second >= '0' && second <= '9') {
            return true;
        }
        if (second >= 'a' && second <= 'f') {
            return true;
        }
        return second >= 'A' && second <= 'F';
    }

    /**
     * Does nothing unless registerScreenReceiver recorded a successful registration; any exception
     * from unregistering is logged rather than thrown.
     */
    public static void unregisterScreenReceiver() {
        try {
            if (!screenReceiverRegistered) {
                return;
            }
            if (screenReceiver != null) {
                SdkContext.getContext().getApplicationContext().unregisterReceiver(screenReceiver);
            }
        } catch (Throwable throwable) {
            LogUtils.d(throwable);
        }
    }

    /**
     * The platform value is read on the first call, or once after the refresh flag was set.
     * Because of short-circuit evaluation the flag is not consumed on the very first call, when
     * networkType is still -1.
     */
    public static int getNetworkType() {
        if (networkType == -1 || networkTypeRefreshFlag.getAndSet(false)) {
            networkType = DeviceUtils.getNetworkType(SdkContext.getContext());
        }
        return networkType;
    }

    public static boolean isTelevision(Context context) {
        try {
            Configuration cfg = context.getResources().getConfiguration();
            // Only the type bits of uiMode are compared, so night-mode bits in the same field do
            // not affect the result.
            boolean isTV = (cfg.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
            return isTV;
        } catch (Throwable throwable) {
            // no-op
        }
        return false;
    }

    public static boolean isLargeScreen(Context context) {
        try {
            Configuration cfg = context.getResources().getConfiguration();
            // The size bits are compared with >=, so both large and extra-large layouts count; any
            // exception yields false.
            return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable throwable) {
            // no-op
        }
        return false;
    }

    /**
     * While the cached state is on it is returned as is. While it is off, PowerManager is asked
     * again at most every 10 seconds: with the last check at elapsed 50 000 ms, a call at 58 000
     * returns the cached false and a call at 60 000 re-queries.
     */
    public static boolean isScreenOn() {
        if (!screenOn) {
            if (SystemClock.elapsedRealtime() - screenCheckTime >= 10 * 1000L) {
                // The check time is updated before the query, so a failing query is still
                // throttled for the next 10 seconds.
                screenCheckTime = SystemClock.elapsedRealtime();
                try {
                    PowerManager pm = (PowerManager) SdkContext.getContext()
                            .getSystemService(StringHelper.getString(""));
                    if (pm != null) {
                        screenOn = pm.isInteractive();
                    }
                } catch (Throwable throwable) {
                    LogUtils.d(throwable);
                }
            }
        }
        return screenOn;
    }

    /**
     * Stores the level and returns it, so the call can be used inline.
     */
    public static int setStreamVolume(int volumeLvl) {
        streamVolume = volumeLvl;
        return volumeLvl;
    }

    /**
     * Classifies the device as 1 (default), 2 (large screen) or 3 (television) and keeps the
     * result in deviceType. When z is true, a stored value no older than 30 days (2 592 000 000
     * ms) is tried first and a freshly computed value is written back.
     */
    public static int getDeviceType(Context context, boolean z) {
        if (deviceType != -1) {
            return deviceType;
        }
        if (z) {
            String stored = SdkConfigStore.getInstance().getStringWithinAge(StringHelper.getString(""),
                    30 * 24 * 60 * 60 * 1000L);
            try {
                // A non-numeric stored value throws inside parseInt; it is swallowed and the type
                // is recomputed below.
                if (!TextUtils.isEmpty(stored)) {
                    deviceType = Integer.parseInt(stored);
                }
            } catch (Exception e) {
                // no-op
            }
            if (deviceType != -1) {
                return deviceType;
            }
        }

        int type = 1;
        // Television is tested first, so a large-screen TV reports 3, not 2.
        if (isTelevision(context)) {
            type = 3;
        } else if (isLargeScreen(context)) {
            type = 2;
        }
        deviceType = type;

        if (z) {
            SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), String.valueOf(type));
        }
        return deviceType;
    }

    /**
     * resolveAddresses(false) checks the cache again and, past it, may consult the store or scan
     * interfaces; index 0 is the IPv4 slot.
     */
    public static String getIpv4Address() {
        if (isAddressCached()) {
            return ipv4Address;
        }

        return resolveAddresses(false)[0];
    }

    public static String getIpv6Address() {
        if (isAddressCached()) {
            return ipv6Address;
        }
        // Index 1 of the resolved pair is the IPv6 slot.
        return resolveAddresses(false)[1];
    }

    /**
     * Code 0 requests Wi-Fi RSSI and code 1 requests cell dBm, but the branch is picked by the
     * current network type, where 4 selects Wi-Fi. A mismatch, such as type 4 with code 1 or
     * another type with code 0, returns a fixed StringHelper string, as does every refusal or
     * failure below. Readings come back as the number followed by a StringHelper suffix.
     */
    public static String getSignalInfo(int code) {
        int networkTypeCode = DeviceUtils.getNetworkType(SdkContext.getContext());
        ConfigResponse configResponse = SdkSettings.getInstance().getPrivacyConfig();
        String result;
        if (networkTypeCode == 4) {
            try {
                // Wi-Fi data is read only when the privacy config allows it; any exception in this
                // branch also gives the fixed string.
                if (code != 0 || !configResponse.isWifiInfoAllowed()) {
                    result = StringHelper.getString("");
                } else {
                    WifiInfo wInfo = DeviceInfo.getWifiInfo();
                    if (wInfo == null) {
                        result = StringHelper.getString("");
                    } else {
                        int rssi = wInfo.getRssi();
                        result = rssi + StringHelper.getString("");
                    }
                }
            } catch (Throwable e) {
                result = StringHelper.getString("");
            }
            return result;
        } else {
            // Cell data needs both the phone-state and the cell-info permission in the privacy
            // config, plus DeviceInfo.canReadCellInfo below.
            if (!configResponse.isPhoneStateAllowed() || !configResponse.isCellInfoAllowed()) {
                result = StringHelper.getString("");
            } else {
                try {
                    if (code != 1 || !DeviceInfo.canReadCellInfo()) {
                        result = StringHelper.getString("");
                    } else {
                        TelephonyManager tm = DeviceInfo.getTelephonyManager();
                        if (tm == null) {
                            result = StringHelper.getString("");
                        } else {
                            // Only the first entry of getAllCellInfo is read. An empty list throws
                            // on get(0), and the catch below turns that into the fixed string.
                            List<CellInfo> cellInfo = tm.getAllCellInfo();
                            if (cellInfo == null) {
                                result = StringHelper.getString("");
                            } else {
                                CellInfo location = cellInfo.get(0);
                                // Integer.MIN_VALUE marks a cell type that none of the checks
                                // matched; the NR and TD-SCDMA classes are only tested on Q and
                                // above, where they exist.
                                int dbm = Integer.MIN_VALUE;
                                if (location instanceof CellInfoGsm) {
                                    dbm = ((CellInfoGsm) location).getCellSignalStrength().getDbm();
                                } else if (location instanceof CellInfoCdma) {
                                    dbm = ((CellInfoCdma) location).getCellSignalStrength().getDbm();
                                } else if (location instanceof CellInfoLte) {
                                    dbm = ((CellInfoLte) location).getCellSignalStrength().getDbm();
                                } else if (location instanceof CellInfoWcdma) {
                                    dbm = ((CellInfoWcdma) location).getCellSignalStrength().getDbm();
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && location instanceof CellInfoNr) {
                                    dbm = ((CellInfoNr) location).getCellSignalStrength().getDbm();
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && location instanceof CellInfoTdscdma) {
                                    dbm = ((CellInfoTdscdma) location).getCellSignalStrength().getDbm();
                                }
                                if (Integer.MIN_VALUE == dbm) {
                                    result = StringHelper.getString("");
                                } else {
                                    result = dbm + StringHelper.getString("");
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    result = StringHelper.getString("");
                }
            }
        }
        return result;
    }

    /**
     * No flag guards this call, so each call hands StateChangeMonitor a new listener.
     */
    public static void registerRingerListener(Context context) {
        StateChangeMonitor.register(new RingerModeListener(), context);
    }

    /**
     * Uses the application context so the registration is not tied to the caller's lifetime. The
     * flag is set only after registerReceiver returns, so a failed attempt leaves it false and a
     * later call tries again.
     */
    public static void registerVolumeReceiver(Context context) {
        if (volumeReceiverRegistered) {
            return;
        }
        try {
            volumeReceiver = new BatteryVolumeReceiver();
            IntentFilter filter = new IntentFilter();
            // Both actions go to BatteryVolumeReceiver.handleIntent, which tells them apart.
            filter.addAction(StringHelper.getString(""));
            filter.addAction(StringHelper.getString(""));
            context.getApplicationContext().registerReceiver(volumeReceiver, filter);
            volumeReceiverRegistered = true;
        } catch (Throwable ignored) {
            // no-op
        }
    }

    /**
     * Skips unregistering when registration never succeeded; exceptions are logged.
     */
    public static void unregisterVolumeReceiver() {
        try {
            if (!volumeReceiverRegistered) {
                return;
            }
            if (volumeReceiver != null) {
                SdkContext.getContext().getApplicationContext().unregisterReceiver(volumeReceiver);
            }
        } catch (Throwable throwable) {
            LogUtils.d(throwable);
        }
    }

    /**
     * The stored value (default -1) is returned without being copied into configTimestamp, so
     * until setConfigTimestamp runs every call reads the store.
     */
    public static long getConfigTimestamp() {
        if (configTimestamp != -1) {
            return configTimestamp;
        }
        return SdkConfigStore.getInstance().getLong2(StringHelper.getString(""), -1);
    }

    public static void setConfigTimestamp(long timestamp) {
        // -1 is the unset sentinel and is never written; an unchanged value also skips the store
        // write.
        if (timestamp == -1) {
            return;
        }
        if (configTimestamp == timestamp) {
            return;
        }
        configTimestamp = timestamp;
        SdkConfigStore.getInstance().putLong(StringHelper.getString(""), timestamp);
    }

    /**
     * Mode 0 reuses the Wi-Fi reading and mode 1 the cell reading for 60 seconds. For example, a
     * value stored at t=0 is returned through t=60 000 ms and re-read at 60 001. An empty cached
     * string forces a re-read, and any other mode calls getSignalInfo every time without caching.
     */
    public static String getCachedSignal(int mode) {
        if (mode == 0 && !TextUtils.isEmpty(wifiRssi) && !isExpired(wifiRssiTime, 60 * 1000L)) {
            return wifiRssi;
        } else if (mode == 1 && !TextUtils.isEmpty(cellSignal) && !isExpired(cellSignalTime, 60 * 1000L)) {
            return cellSignal;
        }

        String value = getSignalInfo(mode);
        if (mode == 0) {
            wifiRssi = value;
            wifiRssiTime = System.currentTimeMillis();
        } else if (mode == 1) {
            cellSignal = value;
            cellSignalTime = System.currentTimeMillis();
        }
        return value;
    }

    public static boolean isAddressCached() {
        // All three must hold: no pending forced refresh, an addressTime within 30 minutes (1 800
        // 000 ms), and a non-empty IPv4. A pair with only an IPv6 address therefore never counts
        // as cached.
        return !addressRefreshFlag.get() && !isExpired(addressTime, 30 * 60 * 1000L) && !TextUtils.isEmpty(ipv4Address);
    }

    /**
     * Resolves the pair in layers: the in-memory pair, then the stored records, then a scan. Each
     * stored record is a JSON object holding a ValueCodec-encoded address under one key and a
     * millisecond timestamp under another. When preferV6 is true and any stored record exists, the
     * stored pair is returned at once, without age checks and without updating the in-memory pair.
     */
    public static String[] resolveAddresses(boolean preferV6) {
        if (isAddressCached()) {
            return new String[]{ipv4Address, ipv6Address};
        }

        String ipv4 = null;
        long ipv4Time = 0;
        String ipv6 = null;
        long ipv6Time = 0;

        String raw = SdkConfigStore.getInstance().getHeaderUrl();
        // a parse failure of the stored IPv4 record also skips the IPv6 record
        try {
            if (raw != null) {
                JSONObject json = new JSONObject(raw);
                ipv4 = ValueCodec.decode(json.getString(StringHelper.getString("")));
                ipv4Time = json.getLong(StringHelper.getString(""));
            }

            raw = SdkConfigStore.getInstance().getVersionName();
            if (raw != null) {
                JSONObject json = new JSONObject(raw);
                ipv6 = ValueCodec.decode(json.getString(StringHelper.getString("")));
                ipv6Time = json.getLong(StringHelper.getString(""));
            }
        } catch (JSONException e) {
            // no-op
        }

        // A stored record updates the last-known fields even if it is later dropped as stale.
        if (ipv4 != null || ipv6 != null) {
            lastIpv4Address = ipv4;
            lastIpv6Address = ipv6;
            if (preferV6) {
                return new String[]{ipv4, ipv6};
            }
        }

        String[] result;
        // A pending forced refresh always triggers a scan, and getAndSet clears the flag. If the
        // scan finds neither address, the stored values, or "" when absent, are used instead.
        if (addressRefreshFlag.getAndSet(false)) {
            result = refreshAddresses();
            if (TextUtils.isEmpty(result[0]) && TextUtils.isEmpty(result[1])) {
                result[0] = ipv4 == null ? "" : ipv4;
                result[1] = ipv6 == null ? "" : ipv6;
            }
        } else {
            // Without a forced refresh, stored values older than one hour (3 600 000 ms) are
            // dropped. A record stamped 61 minutes ago becomes null here, and if both are gone a
            // scan runs.
            if (ipv4 != null && System.currentTimeMillis() - ipv4Time > 3600 * 1000L) {
                ipv4 = null;
            }
            if (ipv6 != null && System.currentTimeMillis() - ipv6Time > 3600 * 1000L) {
                ipv6 = null;
            }

            if (TextUtils.isEmpty(ipv4) && TextUtils.isEmpty(ipv6)) {
                result = refreshAddresses();
            } else {
                result = new String[]{ipv4, ipv6};
            }
        }

        // The result is cached with the current time even when IPv4 is empty, but isAddressCached
        // then stays false, so the next call resolves again.
        ipv4Address = result[0];
        ipv6Address = result[1];
        addressTime = System.currentTimeMillis();
        return result;
    }

    /**
     * Returns two empty strings when field control disables network info. In the deferred case
     * with both last-known addresses set, those are returned at once and a scan runs in a
     * TimedTask with a 5-second timeout, so the scan's updates only reach later callers. Otherwise
     * the scan runs synchronously.
     */
    public static String[] getNetworkAddresses() {
        if (!isNetworkInfoEnabled()) {
            return new String[]{"", ""};
        }

        if (AdGuard.isDeferred() && !TextUtils.isEmpty(lastIpv4Address) && !TextUtils.isEmpty(lastIpv6Address)) {
            TimedTask timedTask = new TimedTask(StringHelper.getString("")).setTimeoutSeconds(5);
            Runnable timedRunnable = new Runnable() {
                @Override
                public void run() {
                    getLocalAddresses();
                }
            };
            timedTask.start(timedRunnable);
            return new String[]{lastIpv4Address, lastIpv6Address};
        }

        return resolveLocalAddresses();
    }

    /**
     * Walks every interface and keeps the first acceptable IPv4 and IPv6 addresses, returning as
     * soon as both slots are filled. The reflective reader fillAddressFields is tried first; only
     * when it returns false does the code fall back to getHostAddress. Only that fallback path
     * persists the address and updates the static fields.
     */
    public static String[] resolveLocalAddresses() {
        String[] result = new String[]{"", ""};
        try {
            Iterator<NetworkInterface> ifIter = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            boolean hasV4 = false;
            boolean hasV6 = false;
            while (ifIter.hasNext()) {
                List<InetAddress> addrList = getInetAddresses(ifIter.next());
                for (InetAddress address : addrList) {
                    boolean isV4 = address instanceof Inet4Address;
                    // Once an address family has been taken through the fallback path, further
                    // addresses of that family are skipped.
                    if (isV4 && hasV4 || !isV4 && hasV6) {
                        continue;
                    }

                    if (fillAddressFields(isV4, address, result)) {
                        // The reflective path does not set hasV4 or hasV6, so the loop continues
                        // until both slots are filled or the interfaces run out.
                        if (!TextUtils.isEmpty(result[0]) && !TextUtils.isEmpty(result[1])) {
                            return result;
                        }
                        continue;
                    }

                    String hostAddress = address.getHostAddress();
                    // Empty host strings and those with a fixed StringHelper prefix are skipped.
                    if (!TextUtils.isEmpty(hostAddress) && !hostAddress.startsWith(StringHelper.getString(""))) {
                        if (isV4) {
                            // The IPv4 address is stored ValueCodec-encoded through setHeaderUrl
                            // and copied into both static IPv4 fields.
                            String encoded = ValueCodec.encode(hostAddress);
                            SdkConfigStore.getInstance().setHeaderUrl(encoded);
                            result[0] = hostAddress;
                            lastIpv4Address = hostAddress;
                            ipv4Address = hostAddress;
                            if (hasV6) {
                                return result;
                            }
                            hasV4 = true;
                            continue;
                        }

                        // Drops the scope suffix Java appends to IPv6 host strings, so
                        // "2001:db8::1%wlan0" becomes "2001:db8::1" before validation.
                        int flush = hostAddress.indexOf('%');
                        if (flush >= 0) {
                            hostAddress = hostAddress.substring(0, flush);
                        }

                        // IPv6 addresses failing the two-character check in isValidIpv6 are
                        // neither stored nor counted.
                        if (isValidIpv6(hostAddress)) {
                            String encoded = ValueCodec.encode(hostAddress);
                            SdkConfigStore.getInstance().setVersionName(encoded);
                            result[1] = hostAddress;
                            lastIpv6Address = hostAddress;
                            ipv6Address = hostAddress;
                            if (hasV4) {
                                return result;
                            }
                            hasV6 = true;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // no-op
        }

        return result;
    }

    public static String[] getLocalAddresses() {
        return resolveLocalAddresses();
    }

    /**
     * Empty input is ignored. Otherwise the address is stored encoded in the timed store and also
     * kept in memory with the current time.
     */
    public static void cacheLocalIp(String ipv4) {
        if (TextUtils.isEmpty(ipv4)) {
            return;
        }

        String hashed = ValueCodec.encode(ipv4);
        SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), hashed);
        cachedIp = ipv4;
        cachedIpTime = System.currentTimeMillis();
    }

    /**
     * Lookup order: the in-memory value for 30 minutes, then the stored encoded value if written
     * within 30 minutes, then the caller's argument, then getIpv4Address. Whatever is chosen is
     * stamped with the current time; a null or empty result is not reused, because the first check
     * requires a non-empty value.
     */
    public static String getLocalIp(String localIp) {
        if (!TextUtils.isEmpty(cachedIp) && !isExpired(cachedIpTime, 30 * 60 * 1000L)) {
            return cachedIp;
        }

        String raw = SdkConfigStore.getInstance().getStringWithinAge(StringHelper.getString(""), 30 * 60 * 1000L);
        if (TextUtils.isEmpty(raw)) {
            if (localIp != null) {
                cachedIp = localIp;
            } else {
                cachedIp = getIpv4Address();
            }
        } else {
            cachedIp = ValueCodec.decode(raw);
        }
        cachedIpTime = System.currentTimeMillis();
        return cachedIp;
    }

    /**
     * Seeds screenOn from PowerManager before registering, so the state is right before the first
     * broadcast arrives. The flag is set only after a successful registerReceiver, so a failed
     * attempt can be retried.
     */
    public static void registerScreenReceiver(Context context) {
        if (screenReceiverRegistered) {
            return;
        }
        try {
            PowerManager pm = (PowerManager) context.getSystemService(StringHelper.getString(""));
            if (pm != null) {
                screenOn = pm.isScreenOn();
            }
        } catch (Throwable throwable) {
            LogUtils.d(throwable);
        }

        try {
            screenReceiver = new ScreenStateReceiver();
            IntentFilter filter = new IntentFilter();
            // The three actions map to screen on, screen off and the start-time reset in
            // ScreenStateReceiver.handleIntent.
            filter.addAction(StringHelper.getString(""));
            filter.addAction(StringHelper.getString(""));
            filter.addAction(StringHelper.getString(""));
            context.getApplicationContext().registerReceiver(screenReceiver, filter);
            screenReceiverRegistered = true;
        } catch (Throwable n) {
            LogUtils.d(n);
        }
    }

    public static AtomicBoolean getAddressRefreshFlag() {
        return addressRefreshFlag;
    }

    public static AtomicInteger getRingerMode() {
        return ringerMode;
    }

    public static AtomicBoolean getNetworkTypeRefreshFlag() {
        return networkTypeRefreshFlag;
    }

    /**
     * Called by ScreenStateReceiver; returns the value it stores.
     */
    public static boolean setScreenOn(boolean val) {
        screenOn = val;
        return val;
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Returns the value it stores.
     */
    public static long setStartTime(long value) {
        startTime = value;
        return value;
    }

    /**
     * Returns 1 or 0, cached for 60 seconds. If the service is unavailable it returns -1 without
     * caching, so the next call asks again.
     */
    public static int isAccessibilityEnabled() {
        if (accessibilityEnabled != -1 && !isExpired(accessibilityTime, 60 * 1000L)) {
            return accessibilityEnabled;
        }

        AccessibilityManager am = (AccessibilityManager) SdkContext.getContext()
                .getSystemService(StringHelper.getString(""));
        if (am == null) {
            return -1;
        }

        accessibilityEnabled = am.isEnabled() ? 1 : 0;
        accessibilityTime = System.currentTimeMillis();
        return accessibilityEnabled;
    }

    /**
     * Always a BCP 47 tag from the default locale, with "" substituted for an empty tag.
     */
    public static String getLanguageTag() {
        String tag = Locale.getDefault().toLanguageTag();
        return TextUtils.isEmpty(tag) ? "" : tag;
    }

    /**
     * Only non-negative values are cached; a missing service or an exception returns 0 without
     * caching, so the next call retries. Music stream volume is the value read.
     */
    public static int getStreamVolume() {
        if (streamVolume >= 0) {
            return streamVolume;
        } else {
            try {
                AudioManager audioManager = (AudioManager) SdkContext.getContext()
                        .getSystemService(StringHelper.getString(""));
                if (audioManager == null) {
                    return 0;
                }
                return streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Reads the system brightness setting (0–255) and keeps it for 30 seconds. A failed read also
     * caches -1, since only -2 marks the value as never read.
     */
    public static float getBrightness() {
        if (brightness != -2f && !isExpired(brightnessTime, 30 * 1000L)) {
            return brightness;
        } else {
            int value = -1;
            try {
                Context context = SdkContext.getContext();
                if (context != null) {
                    value = Settings.System.getInt(context.getContentResolver(),
                            StringHelper.getString(""), -1);
                }
            } catch (Throwable t) {
                LogUtils.logError(StringHelper.getString(""), t.getMessage());
            }

            // Scaled to tenths: 128 gives 128/255 = 0.502, times 10 rounds to 5, so 0.5; 255 gives
            // 1.0.
            brightness = value < 0 ? -1 : Math.round(value / 255.0f * 10) / 10.0f;
            brightnessTime = System.currentTimeMillis();
            return brightness;
        }
    }

    /**
     * True unless field control is on and its JSON array contains an entry that matches. The first
     * object whose named field is non-null and whose other field equals a fixed StringHelper value
     * decides, through its boolean (default true). Malformed JSON or no matching entry also gives
     * true.
     */
    public static boolean isNetworkInfoEnabled() {
        if (!SdkContext.getSettings().isFieldControlEnabled()) {
            return true;
        }

        String info = SdkSettings.getInstance().getFieldControlJson();
        try {
            JSONArray array = new JSONArray(info);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null
                        && !obj.isNull(StringHelper.getString(""))
                        && StringHelper.getString("").equals(obj.optString(StringHelper.getString("")))) {
                    return obj.optBoolean(StringHelper.getString(""), true);
                }
            }
        } catch (JSONException ignored) {
            // no-op
        }

        return true;
    }

    /**
     * Builds an array of IPv6 addresses taken only from interfaces whose name equals one of two
     * StringHelper names. Each entry is an object with a label and the address, upper-cased with
     * any scope suffix removed. An exception part-way through is logged and the partly filled
     * array is returned.
     */
    public static JSONArray getNetworkInterfaceJson() {
        JSONArray array = new JSONArray();
        try {
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return new JSONArray();
            }
            if (!isNetworkInfoEnabled()) {
                return new JSONArray();
            }

            ArrayList<NetworkInterface> ifaces =
                    Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface iface : ifaces) {
                String name = iface.getName();
                if (!StringHelper.getString("").equals(name)
                        && !StringHelper.getString("").equals(name)) {
                    continue;
                }

                ArrayList<InetAddress> addresses = Collections.list(iface.getInetAddresses());
                for (InetAddress addr : addresses) {
                    String hostAddr = addr.getHostAddress();
                    if (TextUtils.isEmpty(hostAddr)) {
                        continue;
                    }
                    // A ':' in the host string is the IPv6 test; IPv4 addresses are skipped.
                    boolean isV6 = hostAddr.indexOf(':') >= 0;
                    if (!isV6) {
                        continue;
                    }

                    int flush = hostAddr.indexOf('%');
                    JSONObject entry;
                    if (StringHelper.getString("").equals(name)) {
                        entry = new JSONObject();
                        entry.put(StringHelper.getString(""), StringHelper.getString(""));
                        entry.put(StringHelper.getString(""),
                                flush >= 0 ? hostAddr.substring(0, flush).toUpperCase() : hostAddr.toUpperCase());
                        array.put(entry);
                    } else if (StringHelper.getString("").equals(name)
                            || StringHelper.getString("").equalsIgnoreCase(hostAddr.split(StringHelper.getString(""))[0])) {
                        entry = new JSONObject();
                        entry.put(StringHelper.getString(""), StringHelper.getString(""));
                        entry.put(StringHelper.getString(""),
                                flush >= 0 ? hostAddr.substring(0, flush).toUpperCase() : hostAddr.toUpperCase());
                        array.put(entry);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return array;
    }

    /**
     * Measures each hardware metric once and writes it both to SdkConfigStore and to the matching
     * AppEnvUtils static field, so readers of either see the same value. It does nothing without a
     * context. The model string is written only when non-null, while every numeric value is always
     * written.
     */
    public static void cacheDeviceInfo() {
        Context ctx = SdkContext.getContext();
        if (ctx == null) {
            return;
        }

        int cpu = AppEnvUtils.getCpuCount();
        SdkConfigStore.getInstance().putInt(StringHelper.getString(""), cpu);
        AppEnvUtils.cachedConfigIntA = cpu;

        int maxFreq = AppEnvUtils.readMaxCpuFreq(AppEnvUtils.getCpuCount());
        SdkConfigStore.getInstance().putInt(StringHelper.getString(""), maxFreq);
        AppEnvUtils.cachedConfigIntB = maxFreq;

        int minFreq = AppEnvUtils.readMinCpuFreq(AppEnvUtils.getCpuCount());
        SdkConfigStore.getInstance().putInt(StringHelper.getString(""), minFreq);
        AppEnvUtils.cachedConfigIntC = minFreq;

        String model = AppEnvUtils.readBuildPropValue(ctx, StringHelper.getString(""));
        if (model != null) {
            SdkConfigStore.getInstance().putString(StringHelper.getString(""), model);
            AppEnvUtils.cachedConfigString = model;
        }

        long partitionSize = AppEnvUtils.getDataPartitionSize();
        SdkConfigStore.getInstance().putLong(StringHelper.getString(""), partitionSize);
        AppEnvUtils.cachedConfigLongB = partitionSize;

        long totalRam = MemoryUtils.getTotalMemory();
        SdkConfigStore.getInstance().putLong(StringHelper.getString(""), totalRam);
        AppEnvUtils.cachedConfigLongA = totalRam;

        long freeRam = AppEnvUtils.getPluginDirSize();
        SdkConfigStore.getInstance().putLong(StringHelper.getString(""), freeRam);
        AppEnvUtils.cachedConfigLongC = freeRam;

        int hasPlugin = AppEnvUtils.hasPluginFiles() ? 1 : 0;
        SdkConfigStore.getInstance().putInt(StringHelper.getString(""), hasPlugin);
        AppEnvUtils.cachedConfigIntD = hasPlugin;
    }

    /**
     * putOpt skips null values, so ROM fields that come back null are left out. Special ROMs get a
     * marker, name, brand, version and property fields plus a flag of 1 when RomInfo reports a
     * secure environment and 2 otherwise; other ROMs get only a marker. The brand is added in both
     * cases.
     */
    public static void fillDeviceJson(JSONObject json) throws JSONException {
        if (RomInfo.isSpecialRom()) {
            json.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            json.putOpt(StringHelper.getString(""), RomInfo.getRomNameVersion());
            json.putOpt(StringHelper.getString(""), RomInfo.getRomBrand());
            json.putOpt(StringHelper.getString(""), RomInfo.getRomVersion());
            json.putOpt(StringHelper.getString(""), RomInfo.getRomNameProp());
            json.putOpt(StringHelper.getString(""),
                    RomInfo.isSecureEnvironment(SdkContext.getContext()) ? 1 : 2);
        } else {
            json.putOpt(StringHelper.getString(""), StringHelper.getString(""));
        }
        json.putOpt(StringHelper.getString(""), Build.BRAND);
    }

    /**
     * Fields are added in order, and any exception ends the filling, so the returned object holds
     * only the fields put before the failure. The recent speed is added only when statsCode is not
     * a video type.
     */
    public static JSONObject buildReportJson(int statsCode) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), SdkSettings.getInstance().getSettingsVersion());
            json.put(StringHelper.getString(""), SdkSettings.getInstance().getSettingsTag());
            DeviceInfoCollector.putEnvironmentJson(json);
            JsonInfoHelper.putStatInfo(json, statsCode);
            json.put(StringHelper.getString(""), SdkSettings.getInstance().getSettingsExtra());
            if (!SdkConfigStore.getInstance().isVideoType(statsCode)) {
                json.put(StringHelper.getString(""), SpeedStats.getRecentSpeed());
            }
            json.put(StringHelper.getString(""), AppInfoUtils.getDeviceId());
            json.put(StringHelper.getString(""), PluginLauncher.getInstance().getStatusCode());
            json.put(StringHelper.getString(""), AppInfoUtils.getAppName(SdkContext.getContext()));
        } catch (Exception ignored) {
            // no-op
        }
        return json;
    }

    /**
     * Adds hardware, system and build sections in that order; an exception leaves out the failing
     * section and any after it.
     */
    public static void putEnvironmentJson(JSONObject json) {
        try {
            json.put(StringHelper.getString(""), DeviceInfo.getHardwareInfo());
            json.put(StringHelper.getString(""), DeviceInfo.getSystemInfo());
            json.put(StringHelper.getString(""), DeviceInfo.getBuildInfo());
        } catch (Exception ignored) {
            // no-op
        }
    }

    /**
     * Warms every cache in sequence, and each getter applies its own freshness rule, so repeated
     * calls do little work. Ringer mode is written directly, bypassing RingerModeListener, so no
     * refresh flags are set. resolveAddresses runs before getLocalIp so that getLocalIp's fallback
     * finds a fresh IPv4 value.
     */
    public static void refreshDeviceState() {
        DeviceInfoCollector.ringerMode.set(DeviceUtils.getRingerMode(SdkContext.getContext()));
        getNetworkType();
        getBrightness();
        isAccessibilityEnabled();
        getCachedSignal(0);
        getCachedSignal(1);
        resolveAddresses(false);
        getLocalIp(null);
    }

    /**
     * Returns an empty list for a null interface. Otherwise a method named by StringHelper is
     * called through ThreadRunner; an InetAddress[] result is used, and any other result or any
     * throw falls back to the public getInetAddresses enumeration.
     */
    public static List<InetAddress> getInetAddresses(NetworkInterface netInterface) {
        if (netInterface == null) {
            return Collections.emptyList();
        }

        try {
            Object result = ThreadRunner.invokeMethod(netInterface,
                    StringHelper.getString(""),
                    StringHelper.getString(""), null);
            if (!(result instanceof InetAddress[])) {
                return Collections.list(netInterface.getInetAddresses());
            }
            return Arrays.asList((InetAddress[]) result);
        } catch (Throwable ignored) {
            return Collections.list(netInterface.getInetAddresses());
        }
    }

    public static boolean isExpired(long deadline, long maxAgeMs) {
        // Despite its name, the first argument is the time the value was stored. The comparison is
        // strict: stored at 1 000 with a 60 000 ms limit, the value is still fresh at 61 000 and
        // expired at 61 001. A timestamp of 0 counts as expired for any realistic age.
        return System.currentTimeMillis() - deadline > maxAgeMs;
    }

    /**
     * Returns true when the slot is already filled or the address was handled, including when it
     * was rejected, and false only when reflection throws. That false tells resolveLocalAddresses
     * to fall back to getHostAddress.
     */
    public static boolean fillAddressFields(boolean isIpv4, InetAddress targetAddr,
            String[] output) {
        try {
            if (isIpv4 && !TextUtils.isEmpty(output[0])) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(output[1])) {
                return true;
            }

            Class<?> rawClass = isIpv4 ? InetAddress.class : Inet6Address.class;
            Field fieldAddr = rawClass.getDeclaredField(StringHelper.getString(""));
            fieldAddr.setAccessible(true);
            Object holder = fieldAddr.get(targetAddr);
            Field fieldVal = holder.getClass().getDeclaredField(StringHelper.getString(""));
            fieldVal.setAccessible(true);

            if (isIpv4) {
                // A non-Integer value leaves v at 0, which still produces the four zero bytes
                // below.
                Object rawVal = fieldVal.get(holder);
                int v = 0;
                if (rawVal instanceof Integer) {
                    v = (Integer) rawVal;
                }
                // Unpacks the int big-endian: 0xC0A80001 gives the bytes 192, 168, 0, 1.
                byte[] bytes = new byte[]{
                        (byte) ((v >>> 24) & 0xFF),
                        (byte) ((v >>> 16) & 0xFF),
                        (byte) ((v >>> 8) & 0xFF),
                        (byte) (v & 0xFF)
                };
                String addr = formatIpv4(bytes);
                // Loopback addresses starting with 127 leave the slot empty but still return true.
                if (bytes[0] != 127) {
                    output[0] = addr;
                }
            } else {
                Object v = fieldVal.get(holder);
                if (v instanceof byte[]) {
                    String addr = formatIpv6((byte[]) v);
                    // An invalid IPv6 address leaves the slot empty and returns true, so the
                    // fallback path is not tried for this address.
                    if (!isValidIpv6(addr)) {
                        return true;
                    }
                    output[1] = addr;
                }
            }
            return true;
        } catch (Throwable ignored) {
            // no-op
        }
        return false;
    }

    /**
     * Writes 16 bytes as eight hex groups with StringHelper separators between them, lowercase,
     * without dropping leading zeros or compressing runs of zero groups. Bytes 0x20, 0x01 give
     * "2001" and 0x00, 0x00 give "0". An array shorter than 16 bytes throws. The capacity 39 is
     * eight four-digit groups plus seven one-character separators.
     */
    public static String formatIpv6(byte[] bytes) {
        StringBuilder sb = new StringBuilder(39);
        for (int i = 0; i < 8; i++) {
            int offset = i << 1;
            // The masks stop sign extension: byte 0xB8 is -72, and (-72 << 8) & 0xFF00 gives
            // 0xB800.
            int word = (bytes[offset] << 8) & 0xFF00 | bytes[offset + 1] & 0xFF;
            sb.append(Integer.toHexString(word));
            if (i < 7) {
                sb.append(StringHelper.getString(""));
            }
        }
        return sb.toString();
    }

    /**
     * Each byte is masked to 0–255, so 0xC0 prints as 192 rather than -64. The first three octets
     * are appended through UiStringHelper with a tail, and the last is appended plain.
     */
    public static String formatIpv4(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        UiStringHelper.appendIntAndDecodedTail(sb, bytes[0] & 0xFF, "");
        UiStringHelper.appendIntAndDecodedTail(sb, bytes[1] & 0xFF, "");
        UiStringHelper.appendIntAndDecodedTail(sb, bytes[2] & 0xFF, "");
        sb.append(bytes[3] & 0xFF);
        return sb.toString();
    }

    /**
     * When neither address is found, the stored IPv4 record is reset with setHeaderUrl(""), so
     * that record is not reused by resolveAddresses.
     */
    public static String[] refreshAddresses() {
        String[] resolved = getNetworkAddresses();
        if (TextUtils.isEmpty(resolved[0]) && TextUtils.isEmpty(resolved[1])) {
            SdkConfigStore.getInstance().setHeaderUrl("");
        }
        return resolved;
    }

    /**
     * Follows the same return contract as fillAddressFields. It gets numeric host text by calling
     * a method that takes an InetAddress and an int on an object read from a static field of a
     * class loaded by name, passing NI_NUMERICHOST.
     */
    public static boolean fillAddressByReflection(boolean isIpv4, InetAddress targetAddr,
            String[] output) {
        try {
            if (isIpv4 && !TextUtils.isEmpty(output[0])) {
                return true;
            }
            if (!isIpv4 && !TextUtils.isEmpty(output[1])) {
                return true;
            }

            Class<?> implClass = Class.forName(StringHelper.getString(""));
            Field lookupField = implClass.getDeclaredField(StringHelper.getString(""));
            lookupField.setAccessible(true);
            // Field.get ignores its argument for a static field, so passing the Class object
            // works.
            Object lookup = lookupField.get(implClass);

            Method method = lookup.getClass().getMethod(StringHelper.getString(""),
                    InetAddress.class, int.class);
            method.setAccessible(true);

            Object raw = method.invoke(lookup, targetAddr, OsConstants.NI_NUMERICHOST);
            if (raw == null) {
                return false;
            }
            String hostAddr = (String) raw;
            // Host strings with a fixed StringHelper prefix count as handled and leave the slot
            // empty.
            if (hostAddr.startsWith(StringHelper.getString(""))) {
                return true;
            }

            if (isIpv4) {
                output[0] = hostAddr;
            } else {
                int flush = hostAddr.indexOf('%');
                if (flush >= 0) {
                    hostAddr = hostAddr.substring(0, flush);
                }
                if (!isValidIpv6(hostAddr)) {
                    return true;
                }
                output[1] = hostAddr;
            }
            return true;
        } catch (Throwable ignored) {
            // no-op
        }
        return false;
    }

    /**
     * Ignores modes equal to the stored one. A change updates the mode and sets both refresh
     * flags, so the next address and network-type reads bypass their caches. The flags are set
     * even when collection is disabled; only the HistoryStore record is skipped.
     */
    public static class RingerModeListener implements StateChangeMonitor.Listener {
        @Override
        public void onStateChanged(Context context, Intent intent, boolean input, int mode) {
            if (DeviceInfoCollector.getRingerMode().get() == mode) {
                return;
            }
            DeviceInfoCollector.getRingerMode().set(mode);
            DeviceInfoCollector.getAddressRefreshFlag().set(true);
            DeviceInfoCollector.getNetworkTypeRefreshFlag().set(true);
            if (SdkSettings.getInstance().isCollectionDisabled()) {
                return;
            }
            HistoryStore.getInstance().recordState(mode);
        }
    }

    public static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context,
                final Intent intent) {
            // The intent is handled later on the ThreadUtils handler, not inside the broadcast
            // callback.
            ThreadUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ScreenStateReceiver.dispatchIntent(ScreenStateReceiver.this, intent);
                }
            });
        }

        /**
         * One action marks the screen on, one marks it off and also counts it hourly in
         * HistoryStore unless collection is disabled, and the third resets the start time.
         */
        private void handleIntent(Intent intent) {
            if (StringHelper.getString("").equals(intent.getAction())) {
                setScreenOn(true);
                LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
            } else if (StringHelper.getString("").equals(intent.getAction())) {
                setScreenOn(false);
                LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
                if (SdkSettings.getInstance().isCollectionDisabled()) {
                    return;
                }
                NamedTask task = new NamedTask(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        HistoryStore.getInstance().incrementHourlyCount(intent.getAction());
                    }
                };
                MainThreadExecutor.execute(task);
            } else if (StringHelper.getString("").equals(intent.getAction())) {
                setStartTime(System.currentTimeMillis());
            }
        }

        /**
         * Lets the anonymous Runnable in onReceive reach the private handleIntent.
         */
        public static void dispatchIntent(ScreenStateReceiver receiver, Intent intent) {
            receiver.handleIntent(intent);
        }
    }

    /**
     * pluggedState starts at -1. Each reader asks BatteryMonitor to refresh and then returns the
     * static field, which BatteryVolumeReceiver also writes.
     */
    public static class BatteryStatus {
        public static int pluggedState = -1;
        public static float batteryLevel;

        public static int readPluggedState(Context context) {
            BatteryMonitor.refreshChargingState(context);
            return pluggedState;
        }

        public static float readBatteryLevel(Context context) {
            BatteryMonitor.refreshBatteryLevel(context);
            return batteryLevel;
        }
    }

    public static class BatteryVolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context,
                final Intent intent) {
            // A null intent is dropped before posting, because handleIntent reads it
            // unconditionally.
            if (intent == null) {
                return;
            }

            ThreadUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    BatteryVolumeReceiver.dispatchIntent(BatteryVolumeReceiver.this, intent);
                }
            });
        }

        private void handleIntent(Intent intent) {
            if (StringHelper.getString("").equals(intent.getAction())) {
                boolean plugged = intent.getBooleanExtra(
                        StringHelper.getString(""), false);
                // Encoding: a false boolean extra gives 2; true with a missing type gives -1; type
                // 2 gives 1; any other type gives 0, so type 1 gives 0.
                if (plugged) {
                    int plugType = intent.getIntExtra(StringHelper.getString(""), -1);
                    if (plugType == -1) {
                        BatteryStatus.pluggedState = plugType;
                    } else {
                        BatteryStatus.pluggedState = plugType == 2 ? 1 : 0;
                    }
                } else {
                    BatteryStatus.pluggedState = 2;
                }

                // Level times 100 divided by the scale, as a float: level 45 with scale 100 gives
                // 45.0. With both extras missing the defaults give -100 / -1 = 100.0, and a scale
                // of 0 gives an infinite float rather than an exception.
                BatteryStatus.batteryLevel = (float) (intent.getIntExtra(
                        StringHelper.getString(""), -1) * 100)
                        / intent.getIntExtra(StringHelper.getString(""), -1);
                if (!SdkSettings.getInstance().isCollectionDisabled()) {
                    BatteryMonitor.onChargingChanged(plugged);
                }
            }

            // The int extra is read for every action, not only the first one.
            int volumeLvl = -1;
            try {
                volumeLvl = intent.getIntExtra(StringHelper.getString(""), -1);
            } catch (Exception ignored) {
                // no-op
            }

            // Only for the second action with the value 3 is the music stream volume re-read, on
            // the main handler, and stored through setStreamVolume.
            if (StringHelper.getString("").equals(intent.getAction())
                    && volumeLvl == 3) {
                NamedTask task = new NamedTask(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        try {
                            AudioManager audioManager = (AudioManager) SdkContext.getContext()
                                    .getSystemService(StringHelper.getString(""));
                            if (audioManager == null) {
                                return;
                            }
                            setStreamVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        } catch (Exception ignored) {
                            // no-op
                        }
                    }
                };
                ThreadUtils.getMainHandler().post(task);
            }
        }

        /**
         * Lets the anonymous Runnable in onReceive reach the private handleIntent.
         */
        public static void dispatchIntent(BatteryVolumeReceiver receiver, Intent intent) {
            receiver.handleIntent(intent);
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static java.lang.Object getBrowserPackageNames() { return null; }
    /**
     * Also returns null unconditionally.
     */
    public static java.lang.Object getSkuCodeName() { return null; }
    // (end of added members)
}
