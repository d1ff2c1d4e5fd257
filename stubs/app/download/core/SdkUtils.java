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

    /** The first id token (letters, digits, '-' or '_', eight or more) in a server's answer, "" when there is none. */
    public static String matchFirstGroup(String text) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("([0-9A-Za-z_-]{8,})").matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** The SDK's privacy report to its own server, which can't be had here: nothing is sent. */
    public static void reportPrivacy() {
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

    /** The colour a fraction of the way from one ARGB colour to another, channel by channel. */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        int a = Math.round(((startColor >>> 24) & 0xff) + fraction * (((endColor >>> 24) & 0xff) - ((startColor >>> 24) & 0xff)));
        int r = Math.round(((startColor >> 16) & 0xff) + fraction * (((endColor >> 16) & 0xff) - ((startColor >> 16) & 0xff)));
        int g = Math.round(((startColor >> 8) & 0xff) + fraction * (((endColor >> 8) & 0xff) - ((startColor >> 8) & 0xff)));
        int b = Math.round((startColor & 0xff) + fraction * ((endColor & 0xff) - (startColor & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public static int evaluateInt(float fraction, int startColor, int endColor) {
        return interpolateColor(fraction, startColor, endColor);
    }

    /** An animated colour: keyframes of [r, g, b, a] channels (0..1, or 0..255 when any is above 1). */
    public static IntegerKeyframeAnimationFactory createIntegerKeyframeLoader(JsonReader2 reader, LottieComposition composition) {
        return new IntegerKeyframeAnimationFactory(JsonListParser.parseList(reader, composition, 1f, (ScaledValueParser<Integer>) (in, scale) -> {
            boolean isArray = in.peek() == JsonReader2.JsonToken.BEGIN_ARRAY;
            if (isArray) {
                in.beginArray();
            }
            double r = in.nextDouble();
            double g = in.nextDouble();
            double b = in.nextDouble();
            double a = in.peek() == JsonReader2.JsonToken.NUMBER ? in.nextDouble() : 1d;
            if (isArray) {
                in.endArray();
            }
            if (r <= 1 && g <= 1 && b <= 1) {
                r *= 255;
                g *= 255;
                b *= 255;
                if (a <= 1) {
                    a *= 255;
                }
            }
            return android.graphics.Color.argb((int) a, (int) r, (int) g, (int) b);
        }));
    }

    /** An animated number in pixels: its keyframes scaled by the screen density. */
    public static KeyframeData createKeyframeDataLoaderDefault(JsonReader2 reader, LottieComposition composition) {
        return new KeyframeData(JsonListParser.parseList(reader, composition, PathUtils.getDensity(),
                (ScaledValueParser<Float>) (in, scale) -> JsonValueReader.readNumber(in) * scale));
    }

    /** An animated whole number, such as an opacity in percent. */
    @SuppressWarnings("unchecked")
    public static IntegerPageListFactory createPageListLoader(JsonReader2 reader, LottieComposition composition) {
        return new IntegerPageListFactory(JsonListParser.parseList(reader, composition, 1f, (ScaledValueParser<Integer>) ScaleEvaluator.INSTANCE));
    }

    /** Keyframes of any value, unscaled. */
    public static <T> java.util.List<Keyframe2<T>> createLoaderList(JsonReader2 reader, LottieComposition composition, ScaledValueParser<T> parser) {
        return JsonListParser.parseList(reader, composition, 1f, parser);
    }

    public static IntegerPageListFactory createPageListFactory(JsonReader2 reader, LottieComposition composition) {
        return createPageListLoader(reader, composition);
    }

    /** An animated point in pixels. */
    public static ShapeStroke parseShapeStroke(JsonReader2 reader, LottieComposition composition) {
        return new ShapeStroke(JsonListParser.parseList(reader, composition, PathUtils.getDensity(), PointValueParser.INSTANCE));
    }

    public static ShapeStroke createStroke(JsonReader2 reader, LottieComposition composition) {
        return parseShapeStroke(reader, composition);
    }

    /** An animated number, in pixels when isDp is set. */
    public static KeyframeData parseKeyframeData(JsonReader2 reader, LottieComposition composition, boolean isDp) {
        return new KeyframeData(JsonListParser.parseList(reader, composition, isDp ? PathUtils.getDensity() : 1f, FloatValueParser.INSTANCE));
    }

    /** The text after the first ':' (trimmed), or the whole text when it has none. */
    public static String extractSuffix(String text) {
        if (text == null) {
            return null;
        }
        int colon = text.indexOf(':');
        return colon < 0 ? text.trim() : text.substring(colon + 1).trim();
    }

    /** The key under which the payment session store is ciphered. */
    public static String getCipherKey() {
        return SecurePrefs.getKey(DeviceIdProvider.getInstance().appContext);
    }

    /** A value of the app's preferences file, deciphered when asked. */
    public static String readPreference(String prefsName, String key, boolean decrypt) {
        Context context = DeviceIdProvider.getInstance().appContext;
        if (context == null) {
            return null;
        }
        String value = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
        return decrypt && value != null ? PrefsCipher.decrypt(getCipherKey(), value, key) : value;
    }

    public static byte[] gzip(byte[] data) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream zip = new java.util.zip.GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] gunzip(byte[] data) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPInputStream zip = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = zip.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return out.toByteArray();
    }

    public static KeyframeData createKeyframeData(JsonReader2 reader, LottieComposition composition, boolean isDp) {
        return parseKeyframeData(reader, composition, isDp);
    }

    /** An animated whole number (a mask's opacity). */
    @SuppressWarnings("unchecked")
    public static AnimatedValue createAnimatedValue(JsonReader2 reader, LottieComposition composition) {
        return new AnimatedValue(JsonListParser.parseList(reader, composition, 1f, (ScaledValueParser<Integer>) ScaleEvaluator.INSTANCE));
    }

    /** Loads the ad that the key names; the stand-in has no ad service, so none loads. */
    public static boolean tryLoadAd(android.content.Context context, String key) {
        return false;
    }

    public static IntegerPageListFactory createIntegerLoader(JsonReader2 reader, LottieComposition composition) {
        return createPageListLoader(reader, composition);
    }

    public static ShapeStroke createPointLoader(JsonReader2 reader, LottieComposition composition) {
        return parseShapeStroke(reader, composition);
    }

    public static KeyframeData createFloatLoaderDefault(JsonReader2 reader, LottieComposition composition) {
        return createKeyframeDataLoaderDefault(reader, composition);
    }

    public static ShapeStroke parsePointValue(JsonReader2 reader, LottieComposition composition) {
        return parseShapeStroke(reader, composition);
    }

    /** An animated number in pixels. */
    public static KeyframeData parseFloatValue(JsonReader2 reader, LottieComposition composition) {
        return parseKeyframeData(reader, composition, true);
    }
}
