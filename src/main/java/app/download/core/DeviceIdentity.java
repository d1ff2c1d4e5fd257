/*
 * Builds a device description string and fetches an Alipay security SDK token through a lazily
 * created singleton. On its first call, buildDeviceInfo builds a base part (OS, hardware, locale,
 * channel prefix, screen size, default text size) and caches it in baseInfo. Every call then adds
 * network type, addresses, manufacturer, model, a path-existence flag, Wi-Fi SSID and BSSID, and
 * two identifiers kept in private SharedPreferences. It then runs a TokenTask on a worker thread,
 * waits at most three seconds, appends any token it gets, and passes the builder to
 * UiStringHelper.appendDecodedAndBuild. saveToken keeps a token in default preferences and in
 * ChannelConfig.securityToken.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class DeviceIdentity {

    public static final String prefsName = StringHelper.getString("");
    public static final String idKey = StringHelper.getString("");
    public static final String tokenKey = StringHelper.getString("");

    public static volatile DeviceIdentity instance;

    /**
     * Gets a suffix in the constructor when a custom configuration key is selected, and ends up in
     * every string buildDeviceInfo returns.
     */
    public String tag = StringHelper.getString("");

    /**
     * Filled once per instance and reused, so later locale or screen changes are not reflected.
     */
    public String baseInfo;
    /**
     * Overwritten with sessionStore.appSecret on each buildDeviceInfo call.
     */
    public String channel;

    public DeviceIdentity() {
        String custom = ConfigSelector.selectedKey;
        // The suffix is added only when the selected key is non-empty and differs from one fixed
        // key; with key "x" the tag becomes tag + "_x".
        if (!TextUtils.isEmpty(custom) && !TextUtils.equals(StringHelper.getString(""), ConfigSelector.selectedKey)) {
            this.tag = this.tag + "_" + custom;
        }
    }

    public static String fetchToken(UrlBuilder aliasResolver, Context context, HashMap payload) {
        // A one-element array lets TokenCallback write the token from another thread; it starts as
        // "", which is what the method returns if no token arrives.
        final String[] result = new String[]{""};

        try {
            final APSecuritySdk securitySdk = APSecuritySdk.getInstance(context);
            ConditionVariable latch = new ConditionVariable();
            // TokenCallback receives both the array and the latch; the block below returns when
            // the latch opens or the time runs out, and a token that arrives later is not waited
            // for.
            securitySdk.initToken(0, payload, new TokenCallback(result, latch));
            // wait up to 3 seconds for the token callback
            latch.block(3 * 1000);
        } catch (Throwable t) {
            // Throwable is caught, so even linkage errors from the SDK leave the result empty
            // instead of escaping.
            LogUtils.logThrowable(t);
            String logMethod = StringHelper.getString("");
            String logKey = StringHelper.getString("");
            LogHelper.logException(aliasResolver, logMethod, logKey, t);
        }

        // An empty token is only logged as a warning and is still returned as "".
        if (TextUtils.isEmpty(result[0])) {
            String logMethod = StringHelper.getString("");
            String logKey = StringHelper.getString("");
            String logValue = StringHelper.getString("");
            LogHelper.logWarn(aliasResolver, logMethod, logKey, logValue);
        }

        String formatted = StringHelper.getString("") + result[0];
        LogUtils.formatPair(StringHelper.getString(""), formatted);
        return result[0];
    }

    /**
     * Null or empty tokens are ignored, leaving the stored value and ChannelConfig.securityToken
     * unchanged; apply writes to disk asynchronously.
     */
    public static synchronized void saveToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String key = StringHelper.getString("");
        PreferenceManager.getDefaultSharedPreferences(
                DeviceIdProvider.getInstance().appContext)
                .edit().putString(key, token).apply();
        ChannelConfig.securityToken = token;
    }

    public String buildDeviceInfo(UrlBuilder aliasResolver, SessionStore sessionStore) {

        Context context = DeviceIdProvider.getInstance().appContext;

        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);

        if (TextUtils.isEmpty(baseInfo)) {
            String prefix = StringHelper.getString("");
            String osVer = PackageUtils.getOsVersion();
            String hardware = PackageUtils.readHardwareInfo();
            String locale = context.getResources().getConfiguration().locale.toString();
            String channel = ChannelUtils2.getChannel(context);
            // Keeps the text before the first separator; if the separator first occurs at index 3,
            // three characters are kept, and if it is absent indexOf gives -1 and substring
            // throws.
            String env = channel.substring(0, channel.indexOf(StringHelper.getString("")));

            String resolution = PackageUtils.getScreenSize(context);

            // The default text size in pixels of a newly created TextView, written as a float
            // string.
            String textSize = Float.toString(new TextView(context).getTextSize());

            baseInfo = UiStringHelper.newBuilderWithString(prefix)
                    .append(StringHelper.getString(""))
                    .append(osVer)
                    .append(StringHelper.getString(""))
                    .append(hardware)
                    .append(StringHelper.getString(""))
                    .append(locale)
                    .append(StringHelper.getString(""))
                    .append(env)
                    .append(StringHelper.getString(""))
                    .append(resolution)
                    .append(StringHelper.getString(""))
                    .append(textSize)
                    .toString();
        }

        String netStatus = DeviceInfo.getNetworkType(context).typeName;

        String macAddress = PackageUtils.getDefaultValue(context);

        String bluetoothMac = StringHelper.getString("");

        String sdkVersion = deviceInfo.getSdkVersion();

        String platform = deviceInfo.getPlatform();

        String token = null;
        SharedPreferences prefs;

        Context appContext = DeviceIdProvider.getInstance().appContext;
        prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The first id is resolved in this order: the stored value; if appId is empty, utdid
        // characters 3 to 17 when utdid has at least 18 characters, otherwise a random id; and if
        // appId is set, the SDK version. A 24-character utdid yields 15 characters. The result is
        // saved so later calls reuse it.
        token = prefs.getString(tokenKey, null);
        if (TextUtils.isEmpty(token)) {
            String appId = SessionStore.getInstance(appContext).appId;
            if (TextUtils.isEmpty(appId)) {
                String utdid = DeviceIdProvider.getInstance().getUtdid();
                if (!TextUtils.isEmpty(utdid) && utdid.length() >= 18) {
                    token = utdid.substring(3, 18);
                } else {
                    token = generateRandomId();
                }
            } else {
                DeviceInfo deviceInfo2 = DeviceInfo.getInstance(appContext);
                token = deviceInfo2.getSdkVersion();
            }
            prefs.edit().putString(tokenKey, token).apply();
        }

        String platformField = null;
        Context appContext2 = DeviceIdProvider.getInstance().appContext;
        prefs = appContext2.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The second id follows the same lookup without the utdid step: a random id when appId is
        // empty, the platform otherwise, saved for reuse.
        platformField = prefs.getString(idKey, null);
        if (TextUtils.isEmpty(platformField)) {
            String appId = SessionStore.getInstance(appContext2).appId;
            if (TextUtils.isEmpty(appId)) {
                platformField = generateRandomId();
            } else {
                DeviceInfo deviceInfo2 = DeviceInfo.getInstance(appContext2);
                platformField = deviceInfo2.getPlatform();
            }
            prefs.edit().putString(idKey, platformField).apply();
        }

        channel = sessionStore.appSecret;

        String vendor = Build.MANUFACTURER.replace(StringHelper.getString(""), " ");
        String deviceName = null;

        deviceName = Build.MODEL.replace(StringHelper.getString(""), " ");

        String filePathList[] = {StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString("")};

        boolean isSuCardSlot = false;

        // true as soon as any of the listed paths exists
        for (String filepath : filePathList) {
            // An empty-path list entry or a missing file leaves the flag false; the order of paths
            // only affects how soon the loop stops.
            if (UiStringHelper.fileExists(filepath)) {
                isSuCardSlot = true;
                break;
            }
        }

        String cachedMac = deviceInfo.macAddress;

        String wifiName = null;
        WifiManager wifi = (WifiManager) context.getApplicationContext().
                getSystemService(StringHelper.getString(""));
        // The second lookup below repeats the same Wi-Fi query to read the BSSID.
        WifiInfo currentInfo = wifi.getConnectionInfo();
        if (currentInfo != null) {
            wifiName = currentInfo.getSSID();
        } else {
            wifiName = StringHelper.getString("");
        }

        String wifiBssid = null;
        wifi = (WifiManager) context.getApplicationContext().
                getSystemService(StringHelper.getString(""));
        currentInfo = wifi.getConnectionInfo();
        if (currentInfo != null) {
            wifiBssid = currentInfo.getBSSID();
        } else {
            wifiBssid = StringHelper.getString("");
        }

        StringBuilder builder = new StringBuilder();
        // StringBuilder writes any null value, such as a missing SSID or cachedMac, as the text
        // "null".
        builder.append(this.baseInfo)
                .append(StringHelper.getString(""))
                .append(netStatus)
                .append(StringHelper.getString(""))
                .append(macAddress)
                .append(StringHelper.getString(""))
                .append(bluetoothMac)
                .append(StringHelper.getString(""))
                .append(sdkVersion)
                .append(StringHelper.getString(""))
                .append(platform)
                .append(StringHelper.getString(""))
                .append(channel)
                .append(StringHelper.getString(""))
                .append(vendor)
                .append(StringHelper.getString(""))
                .append(deviceName)
                .append(StringHelper.getString(""))
                .append(isSuCardSlot)
                .append(StringHelper.getString(""))
                .append(cachedMac)
                .append(StringHelper.getString(""))
                .append(StringHelper.getString(""))
                .append(StringHelper.getString(""))
                .append(this.tag)
                .append(StringHelper.getString(""))
                .append(token)
                .append(StringHelper.getString(""))
                .append(platformField)
                .append(StringHelper.getString(""))
                .append(wifiName)
                .append(StringHelper.getString(""))
                .append(wifiBssid);

        // The payload passes appId and utdid under fixed keys to the token task.
        HashMap payload = new HashMap();

        SessionStore tl_sessionStore = SessionStore.getInstance(context);
        String appId = tl_sessionStore.appId;
        payload.put(StringHelper.getString(""), appId);

        DeviceIdProvider tl_deviceIdProvider = DeviceIdProvider.getInstance();
        String utdid = tl_deviceIdProvider.getUtdid();
        payload.put(StringHelper.getString(""), utdid);

        // Only one task is submitted; shutdown refuses new tasks but lets this one finish, and on
        // a timeout the task keeps running while result stays "".
        ExecutorService executor = Executors.newFixedThreadPool(2);
        Future<String> future = executor.submit(new TokenTask(aliasResolver, context, payload));
        executor.shutdown();
        String result = "";
        try {
            // Timeout, interruption and task failure are all caught and logged, so the description
            // is still returned without a token.
            result = future.get(3 * 1000, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            String logMethod = StringHelper.getString("");
            String logKey = StringHelper.getString("");
            LogHelper.logException(aliasResolver, logMethod, logKey, t);
        }

        // The token section is added only when a token came back.
        if (!TextUtils.isEmpty(result)) {
            builder.append(StringHelper.getString("")).append(result);
        }

        String encoded = "";
        encoded = UiStringHelper.appendDecodedAndBuild(encoded, builder);
        return encoded;
    }

    /**
     * Hex of the current milliseconds followed by a four-digit number from 1000 to 9999: millis
     * 255 and draw 3821 give "ff" + 4821 = "ff4821".
     */
    public static String generateRandomId() {
        String base = Long.toHexString(System.currentTimeMillis());
        Random rnd = new Random();
        int pad = 1000 + rnd.nextInt(9000);
        return UiStringHelper.newBuilderWithString(base).append(pad).toString();
    }

    /**
     * The lock is taken on every call, so two threads cannot both create an instance.
     */
    public static synchronized DeviceIdentity getInstance() {
        if (instance == null) {
            instance = new DeviceIdentity();
        }
        return instance;
    }

    /**
     * Returns "" for a null context or any failure such as an unknown package; otherwise it
     * returns the package name and versionCode wrapped in fixed text.
     */
    public static String getAppVersionInfo(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String packageName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return UiStringHelper
                    .newBuilderWithString(StringHelper.getString(""))
                    .append(packageName)
                    .append(StringHelper.getString(""))
                    .append(pInfo.versionCode)
                    .append(StringHelper.getString(""))
                    .toString();
        } catch (Exception e) {
            return "";
        }
    }
}
