/*
 * Builds a JSON device profile once per process and sends events that carry it.
 * DeviceInfoCollector.collect gathers boot time, storage, memory, package install times,
 * identifiers and conversion ids into the static deviceInfo, starting a config-load thread and an
 * InitTask thread along the way. send later adds the current sessionId and, depending on
 * eventLabel, config info to that profile, wraps it with timing fields and hands it to
 * EventSendTask on a new thread. The static fields are shared by every instance, so collect must
 * finish before send or the payload goes out without a profile and with startTime still -1.
 */
package com.bytedance.ads.convert.flat.init;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ad.common.interal.Nano;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.flat.event.ConfigLoadTask;
import com.bytedance.ads.convert.flat.event.ConfigManager;
import com.bytedance.ads.convert.flat.event.ConfigSet;
import com.bytedance.ads.convert.flat.event.EventPayload;
import com.bytedance.ads.convert.flat.config.SdkConfig;
import app.download.core.Pair3;
import com.bytedance.ads.convert.flat.payload.CollectOptions;
import com.bytedance.ads.convert.flat.payload.DeviceInfo;
import com.bytedance.ads.convert.flat.payload.DeviceInfoHolder;
import com.bytedance.ads.convert.flat.payload.TaskListener;
import com.bytedance.ads.convert.flat.report.ConvertState;
import com.bytedance.ads.convert.flat.report.ConvertStore;
import com.bytedance.ads.convert.flat.report.IdStore;
import com.bytedance.ads.convert.flat.report.IdType;
import com.bytedance.ads.convert.flat.report.SharedState;
import com.bytedance.ads.convert.hume.readapk.HumeSDK;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.LogHelper;
import app.download.core.KotlinChecks;
import app.download.core.SdkHelper;
import app.download.core.StringHelper;

public final class EventReporter {
    /**
     * Profile built by collect; it stays null until collect completes, and send reads it without
     * any lock.
     */
    public static @Nullable JSONObject deviceInfo;
    /**
     * Sent as a string in every payload; -1 means it has not been set.
     */
    public static volatile long activeTime = -1L;
    /**
     * Copied into the profile at the end of collect and again on each send, so a session id set
     * after collect still reaches the server.
     */
    public static volatile String sessionId;
    /**
     * Set to wall-clock milliseconds just before the InitTask thread starts; -1 until collect gets
     * that far.
     */
    public static long startTime = -1L;
    public static final DeviceInfoCollector collector = new DeviceInfoCollector();
    /**
     * Appended to eventTag to form the event name given to callbacks, and compared in send to
     * decide whether config info is attached.
     */
    public @Nullable String eventLabel;
    /**
     * Sent as a JSON string, not a nested object; when null its key is left out of the payload.
     */
    public @Nullable JSONObject extraParams;
    public final String eventTag;
    public final String logTag;

    public static final class DeviceInfoCollector {

        /**
         * The whole body sits behind the deviceInfo == null test, so once a profile is published
         * later calls do nothing. Exceptions from the package and meta-data lookups propagate out
         * and leave deviceInfo null, so the next call starts over.
         */
        public final void collect(@NotNull Context context) throws PackageManager.NameNotFoundException, JSONException {
            if (EventReporter.deviceInfo == null) {
                // These fixed options decide below whether native codes are read and whether the
                // config-load thread starts.
                CollectOptions collectOptions = new CollectOptions(new ConfigSet(false, null, null, null, 15), true);
                String linkLocalAddress = null;
                try {
                    // Looks up one interface and keeps its IPv6 link-local addresses that start
                    // with a given prefix; the loop never breaks, so the last match wins.
                    NetworkInterface networkInterface = NetworkInterface.getByName(StringHelper.getString(""));
                    if (networkInterface != null) {
                        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                        if (inetAddresses != null) {
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress nextElement = inetAddresses.nextElement();
                                if ((nextElement instanceof Inet6Address) && nextElement.isLinkLocalAddress()) {
                                    String hostAddress = nextElement.getHostAddress();
                                    if (hostAddress != null
                                            && SdkHelper.startsWithText(hostAddress, StringHelper.getString(""), false, 2)) {
                                        linkLocalAddress = hostAddress;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // A failed or empty lookup leaves linkLocalAddress null, which is stored as an
                // empty string.
                DeviceInfoHolder.deviceInfo.label = linkLocalAddress == null ? "" : linkLocalAddress;
                // Wall-clock time minus time since boot gives the boot timestamp, e.g. 5,000,000
                // ms now minus 1,200,000 ms elapsed stores "3800000".
                DeviceInfoHolder.deviceInfo.value = String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
                // Stays -1 when external storage cannot be read, so the server sees "-1" rather
                // than a missing field.
                long totalStorageBytes = -1L;
                try {
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    String path = externalStorageDirectory.getPath();
                    totalStorageBytes = new StatFs(path).getTotalBytes();
                } catch (Throwable unused) {
                }
                DeviceInfoHolder.deviceInfo.type = String.valueOf(totalStorageBytes);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                // If the service is not an ActivityManager, memoryInfo is never filled and
                // totalMem keeps its default of 0.
                Object systemService = context.getSystemService(StringHelper.getString(""));
                if (systemService instanceof ActivityManager) {
                    ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
                }
                DeviceInfoHolder.deviceInfo.source = String.valueOf(memoryInfo.totalMem);
                JSONArray jSONArray = new JSONArray();
                try {
                    // Maps package name to the label written into each app entry; a repeated key
                    // would overwrite the earlier label.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    PackageManager packageManager = context.getPackageManager();
                    // HashMap iteration order is unspecified, so entries in the array are not in
                    // insertion order.
                    for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                        // Packages that are missing or fail to serialize are skipped
                        try {
                            // Throws NameNotFoundException when the package is not installed,
                            // which the inner catch turns into a skipped entry.
                            PackageInfo packageInfo = packageManager.getPackageInfo(entry.getKey(), 0);
                            long firstInstallTime = packageInfo.firstInstallTime;
                            JSONObject appJson = new JSONObject();
                            appJson.put(StringHelper.getString(""), entry.getValue());
                            appJson.put(StringHelper.getString(""), firstInstallTime);
                            // Only the entries with these two labels also carry their last update
                            // time.
                            if (KotlinChecks.areEqual(entry.getValue(), StringHelper.getString(""))
                                    || KotlinChecks.areEqual(entry.getValue(), StringHelper.getString(""))) {
                                long lastUpdateTime = packageInfo.lastUpdateTime;
                                appJson.put(StringHelper.getString(""), lastUpdateTime);
                            }
                            jSONArray.put(appJson);
                        } catch (Throwable unused) {
                        }
                    }
                    // Set only if the whole block gets this far; a failure earlier leaves items
                    // unchanged.
                    DeviceInfoHolder.deviceInfo.items = jSONArray;
                } catch (Throwable unused2) {
                }
                if (collectOptions.enabled) {
                    try {
                        // Native codes are read only when the options enable it; any failure
                        // leaves codes unset.
                        int[] nanoInfo = new Nano().n();
                        DeviceInfoHolder.deviceInfo.codes = nanoInfo;
                    } catch (Throwable unused) {
                    }
                }
                // Rebuilds the holder's DeviceInfo from the fields just set, and collected below
                // keeps a reference to that new object.
                DeviceInfoHolder.deviceInfo = new DeviceInfo(DeviceInfoHolder.deviceInfo);
                // The config is handed to ConfigManager before the loader thread starts, so the
                // loader sees it.
                ConfigManager.instance.updateConfig(collectOptions.config);
                if (collectOptions.config.enabled) {
                    TaskListener taskListener = new TaskListener();
                    // Config loading runs in the background; collect does not wait for it.
                    Thread thread = new Thread(new ConfigLoadTask(context, taskListener));
                    thread.start();
                }
                DeviceInfo collected = DeviceInfoHolder.deviceInfo;
                EventReporter.startTime = System.currentTimeMillis();
                Thread thread2 = new Thread(new InitTask(context));
                thread2.start();
                String packageName = context.getPackageName();
                // Requires a meta-data bundle in the application's manifest: with none, metaData
                // is null and this call throws out of collect before a profile is published.
                String metaDataValue = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                        .getString(StringHelper.getString(""));
                // The device id is cached in SharedState.value; when empty it is resolved through
                // the custom callback if one is configured, else from Settings.Secure, and a
                // callback returning null yields "".
                String androidId = SharedState.value;
                if (TextUtils.isEmpty(androidId)) {
                    try {
                        String resolvedId;
                        if (BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback() != null) {
                            CustomAndroidIDCallback customAndroidIDCallback = BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback();
                            if (customAndroidIDCallback == null || (resolvedId = customAndroidIDCallback.get()) == null) {
                                resolvedId = "";
                            }
                        } else {
                            resolvedId = Settings.Secure.getString(context.getContentResolver(), StringHelper.getString(""));
                        }
                        androidId = resolvedId;
                        // Caching here lets the id-pair step below skip a second resolution.
                        SharedState.value = androidId;
                    } catch (Exception e2) {
                        // Error code 6 is reported to the lifecycle callback; androidId keeps the
                        // empty value it had.
                        BDConvertLifecycleCallback lifecycleCallback = BDConvert.INSTANCE.getConfig().getLifecycleCallback();
                        if (lifecycleCallback != null) {
                            lifecycleCallback.onOtherError(6, e2);
                        }
                    }
                }
                Pair3<String, String> pair;
                // Locking IdStore.instance makes the cache check, the preferences read and the
                // write one step, so two threads cannot each create and store a different pair.
                synchronized (IdStore.instance) {
                    pair = IdStore.cachedPair;
                    if (pair == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(StringHelper.getString(""), 0);
                        String storedId = sharedPreferences.getString(StringHelper.getString(""), StringHelper.getString(""));
                        // A stored id that differs from the default means an earlier run saved a
                        // pair, which is reused with its stored type.
                        if (!KotlinChecks.areEqual(StringHelper.getString(""), storedId)) {
                            String storedType = sharedPreferences.getString(StringHelper.getString(""), StringHelper.getString(""));
                            pair = new Pair3<>(storedType, storedId);
                            IdStore.cachedPair = pair;
                        } else {
                            // Usually already filled by the resolution above; it repeats only if
                            // that attempt left the value empty.
                            String cachedAndroidId = SharedState.value;
                            if (TextUtils.isEmpty(cachedAndroidId)) {
                                try {
                                    String resolvedId;
                                    if (BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback() == null) {
                                        resolvedId = Settings.Secure.getString(context.getContentResolver(), StringHelper.getString(""));
                                    } else {
                                        CustomAndroidIDCallback customAndroidIDCallback2 = BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback();
                                        if (customAndroidIDCallback2 == null || (resolvedId = customAndroidIDCallback2.get()) == null) {
                                            resolvedId = "";
                                        }
                                    }
                                    cachedAndroidId = resolvedId;
                                    SharedState.value = cachedAndroidId;
                                } catch (Exception e3) {
                                    BDConvertLifecycleCallback lifecycleCallback2 = BDConvert.INSTANCE.getConfig().getLifecycleCallback();
                                    if (lifecycleCallback2 != null) {
                                        lifecycleCallback2.onOtherError(6, e3);
                                    }
                                }
                            }
                            Pair3<String, String> newPair;
                            if (cachedAndroidId.length() > 0) {
                                newPair = new Pair3<>(StringHelper.getString(""), cachedAndroidId);
                            } else {
                                // No device id available: fall back to a random 16-character id
                                String uuid = UUID.randomUUID().toString();
                                // Removes one substring from the 36-character UUID and keeps the
                                // first 16 characters, so at least 16 must remain after the
                                // removal.
                                String randomId = SdkHelper.replaceText(uuid, StringHelper.getString(""), "", false, 4).substring(0, 16);
                                newPair = new Pair3<>(StringHelper.getString(""), randomId);
                            }
                            // The new pair is cached first, then persisted with apply, which
                            // writes asynchronously.
                            IdStore.cachedPair = newPair;
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Pair3<String, String> storedFirst = IdStore.cachedPair;
                            SharedPreferences.Editor editor1 = editor.putString(StringHelper.getString(""),
                                    storedFirst != null ? storedFirst.first : null);
                            Pair3<String, String> storedSecond = IdStore.cachedPair;
                            editor1.putString(StringHelper.getString(""), storedSecond != null ? storedSecond.second : null).apply();
                            pair = IdStore.cachedPair;
                        }
                    }
                }
                // Every remaining profile field is added to the JSON object exposed by the
                // collected DeviceInfo.
                JSONObject value = (JSONObject) collected.json.getValue();
                ConvertStore convertStore = ConvertStore.instance;
                SharedPreferences convertPrefs = context.getSharedPreferences(StringHelper.getString(""), 0);
                ConvertState convertState = null;
                // While this flag is false, the extra data read through HumeSDK is parsed for
                // conversion ids.
                if (!convertPrefs.getBoolean(StringHelper.getString(""), false)) {
                    try {
                        String extra = HumeSDK.getExtra(context);
                        String trimmed = extra.trim();
                        if (!TextUtils.isEmpty(trimmed)) {
                            // Malformed JSON is caught below and leaves convertState null.
                            JSONObject extraJson = new JSONObject(trimmed);
                            String firstId = extraJson.optString(StringHelper.getString(""));
                            String secondId = extraJson.optString(StringHelper.getString(""));
                            String thirdId = extraJson.optString(StringHelper.getString(""));
                            // The three ids are read with optString, so a missing key gives an
                            // empty string rather than an exception.
                            ConvertState parsedState = new ConvertState(firstId, secondId, thirdId, IdType.DEFAULT);
                            convertStore.saveState(context, parsedState);
                            convertState = parsedState;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (convertState == null) {
                        // The flag is set only when nothing was parsed; after a successful parse
                        // the state is saved through ConvertStore instead, and the flag stays
                        // false.
                        convertPrefs.edit().putBoolean(StringHelper.getString(""), true).apply();
                    }
                }
                if (convertState == null) {
                    // Falls back to the state ConvertStore saved earlier.
                    convertState = convertStore.loadState(context);
                }
                String logTag = StringHelper.getString("");
                String logMessage = StringHelper.getString("");
                LogHelper.record("", logTag, "", logMessage);
                if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                    Log.d(logTag, logMessage);
                }
                // Null ids from the state are written as empty strings so the keys are always
                // present.
                value.put(StringHelper.getString(""), convertState.firstId == null ? "" : convertState.firstId);
                IdType idType = convertState.idType;
                String idTypeName = idType == null ? null : idType.name();
                value.put(StringHelper.getString(""), idTypeName == null ? "" : idTypeName);
                value.put(StringHelper.getString(""), convertState.secondId == null ? "" : convertState.secondId);
                value.put(StringHelper.getString(""), Build.MODEL);
                value.put(StringHelper.getString(""), Build.BRAND);
                value.put(StringHelper.getString(""), "" + Build.VERSION.SDK_INT);
                value.put(StringHelper.getString(""), StringHelper.getString(""));
                value.put(StringHelper.getString(""), metaDataValue);
                value.put(StringHelper.getString(""), convertState.thirdId == null ? "" : convertState.thirdId);
                value.put(StringHelper.getString(""), packageName);
                try {
                    // A missing package leaves the version name and install time keys out.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    value.put(StringHelper.getString(""), packageInfo.versionName);
                    value.put(StringHelper.getString(""), String.valueOf(packageInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException unused3) {
                }
                value.put(StringHelper.getString(""), androidId);
                // The pair's first value is the id type and its second the id, whether read from
                // storage or just created.
                value.put(StringHelper.getString(""), pair.first);
                value.put(StringHelper.getString(""), pair.second);
                String ipKey = StringHelper.getString("");
                String ipAddresses = null;
                // Runs only when IP fetch is enabled; any exception leaves ipAddresses null and
                // the fallback string below is stored.
                if (BDConvert.INSTANCE.getConfig().getEnableIPFetch()) {
                    try {
                        // IPv6 addresses of every network interface, keyed by interface name
                        JSONObject interfaces = new JSONObject();
                        List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                        for (NetworkInterface networkInterface : networkInterfaces) {
                            List<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses());
                            JSONArray ipv6Addresses = new JSONArray();
                            for (InetAddress address : addresses) {
                                if (address instanceof Inet6Address) {
                                    ipv6Addresses.put(address.getHostAddress());
                                }
                            }
                            interfaces.put(networkInterface.getName(), ipv6Addresses);
                        }
                        ipAddresses = interfaces.toString();
                    } catch (Exception unused4) {
                    }
                }
                if (ipAddresses == null) {
                    ipAddresses = StringHelper.getString("");
                }
                value.put(ipKey, ipAddresses);
                // Captures the session id as of collect; send overwrites it with the current
                // value.
                value.put(StringHelper.getString(""), EventReporter.sessionId);
                // An empty object is always written under this key.
                value.put(StringHelper.getString(""), new JSONObject());
                // Publishing the profile is what makes later collect calls skip the body.
                EventReporter.deviceInfo = value;
            }
            if (EventReporter.deviceInfo == null) {
                EventReporter.deviceInfo = new JSONObject();
            }
        }
    }

    /**
     * Every instance gets the same logTag; only eventTag varies.
     */
    public EventReporter(@NotNull String eventTag) {
        this.eventTag = eventTag;
        this.logTag = StringHelper.getString("");
    }

    /**
     * taskLogTag is used by the send thread and by the failure log here, while logTag covers the
     * steps before the thread starts.
     */
    public final void send(@NotNull String taskLogTag) {
        String tag = this.logTag;
        String startMessage = StringHelper.getString("");
        LogHelper.record("", tag, "", startMessage);
        if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
            Log.d(tag, startMessage);
        }
        // A local snapshot, so replacing the static during send does not change the profile used
        // for this payload.
        JSONObject info = deviceInfo;
        if (info != null) {
            try {
                // A JSONException here is only logged, and the send continues with the profile as
                // it was.
                info.put(StringHelper.getString(""), sessionId);
            } catch (JSONException e) {
                String logTag = this.logTag;
                String message = StringHelper.getString("") + e.getMessage();
                LogHelper.record("", logTag, "", message);
                if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                    Log.d(logTag, message);
                }
            }
        }
        // Unless the label equals a set value, config info is attached when its pixelCode matches;
        // the string round trip puts an independent copy into the profile.
        if (!KotlinChecks.areEqual(this.eventLabel, StringHelper.getString(""))) {
            try {
                EventPayload validInfo = ConfigManager.instance.findValidInfo();
                if (KotlinChecks.areEqual(validInfo.pixelCode, StringHelper.getString("")) && info != null) {
                    info.put(StringHelper.getString(""), new JSONObject(validInfo.toJson().toString()));
                }
            } catch (Exception e) {
                String logTag = this.logTag;
                String message = LogHelper.describe("", new StringBuilder(), e);
                LogHelper.record("", logTag, "", message);
                if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                    Log.d(logTag, message);
                }
            }
        }
        String label = this.eventLabel;
        // A tag "open" with label "a" gives "opena"; a null label adds nothing.
        String eventName = this.eventTag + (label == null ? "" : label);
        try {
            JSONObject payload = new JSONObject();
            // A null profile makes JSONObject.put remove the key, so the payload goes out without
            // it.
            payload.put(StringHelper.getString(""), info);
            payload.put(StringHelper.getString(""), this.eventTag);
            payload.put(StringHelper.getString(""), String.valueOf(System.currentTimeMillis()));
            payload.put(StringHelper.getString(""), String.valueOf(BDConvert.INSTANCE.getInitTime()));
            // Times go out as strings, with -1 when a value was never set.
            payload.put(StringHelper.getString(""), String.valueOf(activeTime));
            payload.put(StringHelper.getString(""), String.valueOf(startTime));
            payload.put(StringHelper.getString(""), String.valueOf(SdkConfig.version));
            payload.put(StringHelper.getString(""), this.eventLabel);
            JSONObject extra = this.extraParams;
            payload.put(StringHelper.getString(""), extra != null ? extra.toString() : null);
            String logTag = this.logTag;
            String sendMessage = StringHelper.getString("");
            if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                Log.d(logTag, sendMessage);
            }
            // Network work runs on its own thread, so send returns at once; the outcome is
            // reported from EventSendTask through the lifecycle callback.
            new Thread(new EventSendTask(eventName, payload, taskLogTag)).start();
        } catch (Exception e) {
            e.printStackTrace();
            String failMessage = StringHelper.getString("") + eventName + StringHelper.getString("") + e.getMessage();
            LogHelper.record("", taskLogTag, "", failMessage);
            if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                Log.d(taskLogTag, failMessage);
            }
            BDConvertLifecycleCallback lifecycleCallback = BDConvert.INSTANCE.getConfig().getLifecycleCallback();
            if (lifecycleCallback != null) {
                // Code 4 marks a failure while building the payload, apart from code 5, which
                // EventSendTask uses for network failures.
                lifecycleCallback.onEventSendFailure(eventName, 4, "", e);
            }
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public void sendEvent(java.lang.String p0) {}
    // (end of added members)
}
