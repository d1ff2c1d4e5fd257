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
    public static @Nullable JSONObject deviceInfo;
    public static volatile long activeTime = -1L;
    public static volatile String sessionId;
    public static long startTime = -1L;
    public static final DeviceInfoCollector collector = new DeviceInfoCollector();
    public @Nullable String eventLabel;
    public @Nullable JSONObject extraParams;
    public final String eventTag;
    public final String logTag;

    public static final class DeviceInfoCollector {

        public final void collect(@NotNull Context context) throws PackageManager.NameNotFoundException, JSONException {
            if (EventReporter.deviceInfo == null) {
                CollectOptions collectOptions = new CollectOptions(new ConfigSet(false, null, null, null, 15), true);
                String linkLocalAddress = null;
                try {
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
                DeviceInfoHolder.deviceInfo.label = linkLocalAddress == null ? "" : linkLocalAddress;
                DeviceInfoHolder.deviceInfo.value = String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
                long j = -1L;
                try {
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    String path = externalStorageDirectory.getPath();
                    j = new StatFs(path).getTotalBytes();
                } catch (Throwable unused) {
                }
                DeviceInfoHolder.deviceInfo.type = String.valueOf(j);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                Object systemService = context.getSystemService(StringHelper.getString(""));
                if (systemService instanceof ActivityManager) {
                    ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
                }
                DeviceInfoHolder.deviceInfo.source = String.valueOf(memoryInfo.totalMem);
                JSONArray jSONArray = new JSONArray();
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    PackageManager packageManager = context.getPackageManager();
                    for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                        // Packages that are missing or fail to serialize are skipped
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(entry.getKey(), 0);
                            long j2 = packageInfo.firstInstallTime;
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put(StringHelper.getString(""), entry.getValue());
                            jSONObject2.put(StringHelper.getString(""), j2);
                            if (KotlinChecks.areEqual(entry.getValue(), StringHelper.getString(""))
                                    || KotlinChecks.areEqual(entry.getValue(), StringHelper.getString(""))) {
                                long j3 = packageInfo.lastUpdateTime;
                                jSONObject2.put(StringHelper.getString(""), j3);
                            }
                            jSONArray.put(jSONObject2);
                        } catch (Throwable unused) {
                        }
                    }
                    DeviceInfoHolder.deviceInfo.items = jSONArray;
                } catch (Throwable unused2) {
                }
                if (collectOptions.enabled) {
                    try {
                        int[] nanoInfo = new Nano().n();
                        DeviceInfoHolder.deviceInfo.codes = nanoInfo;
                    } catch (Throwable unused) {
                    }
                }
                DeviceInfoHolder.deviceInfo = new DeviceInfo(DeviceInfoHolder.deviceInfo);
                ConfigManager.instance.updateConfig(collectOptions.config);
                if (collectOptions.config.enabled) {
                    TaskListener taskListener = new TaskListener();
                    Thread thread = new Thread(new ConfigLoadTask(context, taskListener));
                    thread.start();
                }
                DeviceInfo deviceInfo10 = DeviceInfoHolder.deviceInfo;
                EventReporter.startTime = System.currentTimeMillis();
                Thread thread2 = new Thread(new InitTask(context));
                thread2.start();
                String packageName = context.getPackageName();
                String str2 = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                        .getString(StringHelper.getString(""));
                String str3 = SharedState.value;
                if (TextUtils.isEmpty(str3)) {
                    try {
                        String str;
                        if (BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback() != null) {
                            CustomAndroidIDCallback customAndroidIDCallback = BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback();
                            if (customAndroidIDCallback == null || (str = customAndroidIDCallback.get()) == null) {
                                str = "";
                            }
                        } else {
                            str = Settings.Secure.getString(context.getContentResolver(), StringHelper.getString(""));
                        }
                        str3 = str;
                        SharedState.value = str3;
                    } catch (Exception e2) {
                        BDConvertLifecycleCallback lifecycleCallback = BDConvert.INSTANCE.getConfig().getLifecycleCallback();
                        if (lifecycleCallback != null) {
                            lifecycleCallback.onOtherError(6, e2);
                        }
                    }
                }
                Pair3<String, String> pair;
                synchronized (IdStore.instance) {
                    pair = IdStore.cachedPair;
                    if (pair == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(StringHelper.getString(""), 0);
                        String string2 = sharedPreferences.getString(StringHelper.getString(""), StringHelper.getString(""));
                        if (!KotlinChecks.areEqual(StringHelper.getString(""), string2)) {
                            String storedType = sharedPreferences.getString(StringHelper.getString(""), StringHelper.getString(""));
                            pair = new Pair3<>(storedType, string2);
                            IdStore.cachedPair = pair;
                        } else {
                            String str4 = SharedState.value;
                            if (TextUtils.isEmpty(str4)) {
                                try {
                                    String string;
                                    if (BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback() == null) {
                                        string = Settings.Secure.getString(context.getContentResolver(), StringHelper.getString(""));
                                    } else {
                                        CustomAndroidIDCallback customAndroidIDCallback2 = BDConvert.INSTANCE.getConfig().getCustomAndroidIDCallback();
                                        if (customAndroidIDCallback2 == null || (string = customAndroidIDCallback2.get()) == null) {
                                            string = "";
                                        }
                                    }
                                    str4 = string;
                                    SharedState.value = str4;
                                } catch (Exception e3) {
                                    BDConvertLifecycleCallback lifecycleCallback2 = BDConvert.INSTANCE.getConfig().getLifecycleCallback();
                                    if (lifecycleCallback2 != null) {
                                        lifecycleCallback2.onOtherError(6, e3);
                                    }
                                }
                            }
                            Pair3<String, String> newPair;
                            if (str4.length() > 0) {
                                newPair = new Pair3<>(StringHelper.getString(""), str4);
                            } else {
                                // No device id available: fall back to a random 16-character id
                                String uuid = UUID.randomUUID().toString();
                                String randomId = SdkHelper.replaceText(uuid, StringHelper.getString(""), "", false, 4).substring(0, 16);
                                newPair = new Pair3<>(StringHelper.getString(""), randomId);
                            }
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
                JSONObject value = (JSONObject) deviceInfo10.json.getValue();
                ConvertStore convertStore = ConvertStore.instance;
                SharedPreferences sharedPreferences2 = context.getSharedPreferences(StringHelper.getString(""), 0);
                ConvertState convertState = null;
                if (!sharedPreferences2.getBoolean(StringHelper.getString(""), false)) {
                    try {
                        String extra = HumeSDK.getExtra(context);
                        String trimmed = extra.trim();
                        if (!TextUtils.isEmpty(trimmed)) {
                            JSONObject jSONObject3 = new JSONObject(trimmed);
                            String optString = jSONObject3.optString(StringHelper.getString(""));
                            String optString2 = jSONObject3.optString(StringHelper.getString(""));
                            String optString3 = jSONObject3.optString(StringHelper.getString(""));
                            ConvertState convertState2 = new ConvertState(optString, optString2, optString3, IdType.DEFAULT);
                            convertStore.saveState(context, convertState2);
                            convertState = convertState2;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (convertState == null) {
                        sharedPreferences2.edit().putBoolean(StringHelper.getString(""), true).apply();
                    }
                }
                if (convertState == null) {
                    convertState = convertStore.loadState(context);
                }
                String string4 = StringHelper.getString("");
                String string5 = StringHelper.getString("");
                LogHelper.record("", string4, "", string5);
                if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                    Log.d(string4, string5);
                }
                value.put(StringHelper.getString(""), convertState.firstId == null ? "" : convertState.firstId);
                IdType idType = convertState.idType;
                String idTypeName = idType == null ? null : idType.name();
                value.put(StringHelper.getString(""), idTypeName == null ? "" : idTypeName);
                value.put(StringHelper.getString(""), convertState.secondId == null ? "" : convertState.secondId);
                value.put(StringHelper.getString(""), Build.MODEL);
                value.put(StringHelper.getString(""), Build.BRAND);
                value.put(StringHelper.getString(""), "" + Build.VERSION.SDK_INT);
                value.put(StringHelper.getString(""), StringHelper.getString(""));
                value.put(StringHelper.getString(""), str2);
                value.put(StringHelper.getString(""), convertState.thirdId == null ? "" : convertState.thirdId);
                value.put(StringHelper.getString(""), packageName);
                try {
                    PackageInfo packageInfo3 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    value.put(StringHelper.getString(""), packageInfo3.versionName);
                    value.put(StringHelper.getString(""), String.valueOf(packageInfo3.firstInstallTime));
                } catch (PackageManager.NameNotFoundException unused3) {
                }
                value.put(StringHelper.getString(""), str3);
                value.put(StringHelper.getString(""), pair.first);
                value.put(StringHelper.getString(""), pair.second);
                String ipKey = StringHelper.getString("");
                String ipAddresses = null;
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
                value.put(StringHelper.getString(""), EventReporter.sessionId);
                value.put(StringHelper.getString(""), new JSONObject());
                EventReporter.deviceInfo = value;
            }
            if (EventReporter.deviceInfo == null) {
                EventReporter.deviceInfo = new JSONObject();
            }
        }
    }

    public EventReporter(@NotNull String str) {
        this.eventTag = str;
        this.logTag = StringHelper.getString("");
    }

    public final void send(@NotNull String str) {
        String str3 = this.logTag;
        String string = StringHelper.getString("");
        LogHelper.record("", str3, "", string);
        if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
            Log.d(str3, string);
        }
        JSONObject jSONObject = deviceInfo;
        if (jSONObject != null) {
            try {
                jSONObject.put(StringHelper.getString(""), sessionId);
            } catch (JSONException th2) {
                String str4 = this.logTag;
                String message = StringHelper.getString("") + th2.getMessage();
                LogHelper.record("", str4, "", message);
                if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                    Log.d(str4, message);
                }
            }
        }
        if (!KotlinChecks.areEqual(this.eventLabel, StringHelper.getString(""))) {
            try {
                EventPayload findValidInfo = ConfigManager.instance.findValidInfo();
                if (KotlinChecks.areEqual(findValidInfo.pixelCode, StringHelper.getString("")) && jSONObject != null) {
                    jSONObject.put(StringHelper.getString(""), new JSONObject(findValidInfo.toJson().toString()));
                }
            } catch (Exception th3) {
                String str5 = this.logTag;
                String message = LogHelper.describe("", new StringBuilder(), th3);
                LogHelper.record("", str5, "", message);
                if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                    Log.d(str5, message);
                }
            }
        }
        String label = this.eventLabel;
        String eventName = this.eventTag + (label == null ? "" : label);
        try {
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put(StringHelper.getString(""), jSONObject);
            jSONObject4.put(StringHelper.getString(""), this.eventTag);
            jSONObject4.put(StringHelper.getString(""), String.valueOf(System.currentTimeMillis()));
            jSONObject4.put(StringHelper.getString(""), String.valueOf(BDConvert.INSTANCE.getInitTime()));
            jSONObject4.put(StringHelper.getString(""), String.valueOf(activeTime));
            jSONObject4.put(StringHelper.getString(""), String.valueOf(startTime));
            jSONObject4.put(StringHelper.getString(""), String.valueOf(SdkConfig.version));
            jSONObject4.put(StringHelper.getString(""), this.eventLabel);
            JSONObject jSONObject2 = this.extraParams;
            jSONObject4.put(StringHelper.getString(""), jSONObject2 != null ? jSONObject2.toString() : null);
            String str6 = this.logTag;
            String string3 = StringHelper.getString("");
            if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                Log.d(str6, string3);
            }
            new Thread(new EventSendTask(eventName, jSONObject4, str)).start();
        } catch (Exception e) {
            e.printStackTrace();
            String string4 = StringHelper.getString("") + eventName + StringHelper.getString("") + e.getMessage();
            LogHelper.record("", str, "", string4);
            if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
                Log.d(str, string4);
            }
            BDConvertLifecycleCallback lifecycleCallback = BDConvert.INSTANCE.getConfig().getLifecycleCallback();
            if (lifecycleCallback != null) {
                lifecycleCallback.onEventSendFailure(eventName, 4, "", e);
            }
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public void sendEvent(java.lang.String p0) {}
    // (end of added members)
}
