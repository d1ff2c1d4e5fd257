// Stand-in for the device-security SDK's string, map, storage and hash helpers (renamed into this package).
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.security.MessageDigest;
import java.util.Map;

public class SdkUtils {

    public static boolean isBlank(String value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static boolean equalsNullable(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String getMapOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    public static String hashHexCopy(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The JSON stored under the given name for this process, null when there is none. */
    public static String clearExternalFile(String name) {
        try {
            return System.getProperty(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void saveToPreferences(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Debug-control flags of the SDK; none are set unless the app sets them. */
    public static long flags;

    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) != 0;
    }

    /** A value the SDK stored for the app, or null. */
    public static String readValue(Context context, String key) {
        return context == null ? null : context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, null);
    }

    public static void writeValue(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static DataReporter getCacheInstance(Context context, String url) {
        return new UmidReporter(url);
    }

    /** Strings, characters, booleans, numbers and primitives: written as single JSON values. */
    public static boolean isSimpleType(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Character.class || type == Boolean.class
                || Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang.");
    }

    /** The core SDK's stored values (MmkvHolder.mmkv, opened in AppInitializer.initSdks): JSON, read back by type. */
    public static Object getObject(String key, java.lang.reflect.Type type) {
        if (MmkvHolder.mmkv == null) {
            return null;
        }
        String json = MmkvHolder.mmkv.decodeString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putValue(String key, Object value) {
        if (MmkvHolder.mmkv != null) {
            MmkvHolder.mmkv.encode(key, new com.google.gson.Gson().toJson(value));
        }
    }

    public static boolean getBooleanFlag(String key) {
        return Boolean.TRUE.equals(getObject(key, Boolean.class));
    }

    /** The id kept by storeEncrypted ("" when there is none). */
    public static String loadDecryptedValue() {
        Object value = getObject(STORED_ID_KEY, String.class);
        return value == null ? "" : (String) value;
    }

    public static void storeEncrypted(String value) {
        putValue(STORED_ID_KEY, value);
    }

    /** The image loader's precondition: the value, or a NullPointerException when it is null. */
    public static <T> T requireNonNull(T value) {
        return requireNonNullWithMessage(value, "Argument must not be null");
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The device-id part of the SDK: no id. */
    public static String getAndroidId() {
        return "";
    }

    static final String STORED_ID_KEY = "stored_id";

    /** The first id token (letters, digits, '-' or '_', eight or more) in a server's answer, "" when there is none. */
    public static String matchFirstGroup(String text) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("([0-9A-Za-z_-]{8,})").matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** The SDK's privacy report to its own server, which can't be had here: nothing is sent. */
    public static void reportPrivacy() {
    }

    /** Reads the device's OAID, then asks for the core config; the listener hears whether there is one. */
    public static void initWithOaid(StateChangeListener listener) {
        new com.galbenex.utils.OaidUtils(oaid -> requestCoreConfig(listener)).getDeviceIds(SdkState.getContext());
    }

    static void requestCoreConfig(StateChangeListener listener) {
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(StringHelper.getString(""), null),
                new ResponseCallback(new ServiceBinding(
                        new CoreConfigCallback(AppConfigLoader.SingletonHolder.instance, listener),
                        com.galbenex.bean.CoreConfigRootModel.class)));
    }

    /** Whether the uri points into the media store (a content uri of the media provider). */
    public static boolean isDeepLink(android.net.Uri uri) {
        return uri != null && android.content.ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && android.provider.MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /** Whether a requested size is small enough for the media store's own thumbnail (at most 512 x 384). */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /** A privacy switch of the mediation start settings by name, or the default when they don't name it. */
    public static boolean getPrivacyFlag(com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig config, String key,
                                         boolean defaultValue) {
        Object value = config == null ? null : config.getInitAdnMap().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The ad host's loss reason for a bid as the ad network's reason code; -1 when there is none. */
    public static int getLossReasonCode(Object reason) {
        if (reason instanceof Number) {
            return ((Number) reason).intValue();
        }
        if (reason instanceof String) {
            try {
                return Integer.parseInt(((String) reason).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }
}
