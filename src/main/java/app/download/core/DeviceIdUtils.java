/*
 * Static helpers for encoding text, choosing a device-ID source and reading settings, plus small
 * JSON, hashing, image and dp utilities. encodeString URL-encodes text, gzips it, writes it as hex
 * and inserts extra characters at fixed places. decodeString reverses this through unscramble, hex
 * parsing, gunzip and URL decoding. decodeBase64 is a separate table-driven state-machine decoder.
 * initIdProvider picks an AdSource once from Build fields and system properties, caches it in
 * provider and hands it the callback on every call. getDeviceIdResult reads vendor-specific
 * settings into a StatusInfo2.
 */
package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.gyf.immersionbar.OSUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdUtils {

    /**
     * Cached ID source shared by all calls. The first initIdProvider call fills it, and later
     * calls reuse it, skipping selection and only setting the listener. Nothing here synchronizes
     * access, so concurrent first calls can each run the selection.
     */
    public static AdSource provider;

    /**
     * Decodes the platform-default bytes of s. A set 8 bit in flags selects the web-safe table.
     * Table values used here: zero or more is a 6-bit digit, -1 is skipped, -2 is padding, and any
     * other negative value is invalid and leads to IllegalArgumentException.
     */
    public static byte[] decodeBase64(String s, int flags) {
        byte[] inputBytes = s.getBytes();
        int inputLen = inputBytes.length;
        // Upper bound on output, since every four characters give at most three bytes. Example: 8
        // characters reserve 6 bytes, and 7 characters reserve 5, which fits one full group of 3
        // plus a trailing 2.
        int capacity = inputLen * 3 / 4;
        byte[] decodedBytes = new byte[capacity];
        int[] decodeTable;
        if ((flags & 8) == 0) {
            decodeTable = Base64Tables.DECODE;
        } else {
            decodeTable = Base64Tables.DECODE_WEBSAFE;
        }
        int inputEnd = 0 + inputLen;
        int position = 0;
        // state is the number of digits collected in the current group (0 to 3). Value 4 means one
        // padding character followed two digits. Value 5 means padding is complete and only
        // skipped characters may follow.
        int state = 0;
        int accumulatedValue = 0;
        int outputIndex = 0;
        boolean success = true;

        decode:
        while (true) {
            if (position >= inputEnd) {
                // end of input: flush the bits still pending
                if (state == 1 || state == 4) {
                    success = false;
                } else if (state == 2) {
                    decodedBytes[outputIndex] = (byte) (accumulatedValue >> 4);
                    outputIndex++;
                } else if (state == 3) {
                    int arrIndex = outputIndex + 1;
                    decodedBytes[outputIndex] = (byte) (accumulatedValue >> 10);
                    outputIndex = arrIndex + 1;
                    decodedBytes[arrIndex] = (byte) (accumulatedValue >> 2);
                }
                break;
            }
            if (state == 0) {
                // fast path: four characters at a time while they are all valid
                while (position + 4 <= inputEnd) {
                    accumulatedValue = decodeTable[inputBytes[position] & 0xff] << 18
                            | decodeTable[inputBytes[position + 1] & 0xff] << 12
                            | decodeTable[inputBytes[position + 2] & 0xff] << 6
                            | decodeTable[inputBytes[position + 3] & 0xff];
                    if (accumulatedValue < 0) {
                        break;
                    }
                    decodedBytes[outputIndex + 2] = (byte) accumulatedValue;
                    decodedBytes[outputIndex + 1] = (byte) (accumulatedValue >> 8);
                    decodedBytes[outputIndex] = (byte) (accumulatedValue >> 16);
                    outputIndex += 3;
                    position += 4;
                }
                // Jumps back to the loop head, where the end-of-input branch runs the flush.
                if (position >= inputEnd) {
                    continue;
                }
            }
            // Per-character path, used for groups that contain skipped, padding or invalid
            // characters, and for trailing characters.
            int finalValue = decodeTable[inputBytes[position] & 0xff];
            position++;
            switch (state) {
                case 0:
                    if (finalValue >= 0) {
                        accumulatedValue = finalValue;
                        state++;
                    } else if (finalValue != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 1:
                    if (finalValue >= 0) {
                        accumulatedValue = (accumulatedValue << 6) | finalValue;
                        state++;
                    } else if (finalValue != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 2:
                    if (finalValue >= 0) {
                        accumulatedValue = (accumulatedValue << 6) | finalValue;
                        state++;
                    } else if (finalValue == -2) {
                        decodedBytes[outputIndex] = (byte) (accumulatedValue >> 4);
                        outputIndex++;
                        state = 4;
                    } else if (finalValue != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 3:
                    if (finalValue >= 0) {
                        accumulatedValue = (accumulatedValue << 6) | finalValue;
                        decodedBytes[outputIndex + 2] = (byte) accumulatedValue;
                        decodedBytes[outputIndex + 1] = (byte) (accumulatedValue >> 8);
                        decodedBytes[outputIndex] = (byte) (accumulatedValue >> 16);
                        outputIndex += 3;
                        state = 0;
                    } else if (finalValue == -2) {
                        decodedBytes[outputIndex + 1] = (byte) (accumulatedValue >> 2);
                        decodedBytes[outputIndex] = (byte) (accumulatedValue >> 10);
                        outputIndex += 2;
                        state = 5;
                    } else if (finalValue != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 4:
                    if (finalValue == -2) {
                        state++;
                    } else if (finalValue != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 5:
                    if (finalValue != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                default:
                    break;
            }
        }
        if (!success) {
            throw new IllegalArgumentException("");
        }
        // Output is shorter than the estimate when padding or skipped characters were present. It
        // is copied into an exact-length array so callers can rely on length.
        if (outputIndex != capacity) {
            byte[] truncatedBytes = new byte[outputIndex];
            System.arraycopy(decodedBytes, 0, truncatedBytes, 0, outputIndex);
            decodedBytes = truncatedBytes;
        }
        return decodedBytes;
    }

    /**
     * Inverse of encodeString. Empty input, or any exception (input shorter than 105 characters,
     * bad hex, gunzip failure), returns the StringHelper.getString("") value instead of throwing.
     */
    public static String decodeString(String string) {
        try {
            if (TextUtils.isEmpty(string)) {
                return StringHelper.getString("");
            }
            String out = unscramble(string);
            byte[] data = null;
            if (out != null && !out.trim().equals("")) {
                // Each pair of characters is parsed as one hex byte. An odd trailing character is
                // ignored.
                data = new byte[out.length() / 2];
                for (int i = 0; i < out.length() / 2; i++) {
                    int i2 = i * 2;
                    data[i] = (byte) Integer.parseInt(out.substring(i2, i2 + 2), 16);
                }
            }
            // A blank unscrambled string gives an empty array. gunzip returns null for it, so new
            // String throws and the catch supplies the fallback value.
            byte[] gunzipData = gunzip(data != null ? data : new byte[0]);
            return URLDecoder.decode(new String(gunzipData));
        } catch (Exception e) {
            return StringHelper.getString("");
        }
    }

    /**
     * Produces the text that decodeString expects. The single-argument URLEncoder.encode uses the
     * platform default charset, as does getBytes.
     */
    public static String encodeString(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String encoded = "";
        byte[] bytesAfterGzip = null;
        String encodedData = URLEncoder.encode(string);
        // Returns "" only when the input is empty. If gzip fails, encoded stays "" and the
        // substring calls below throw StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(encodedData)) {
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                GZIPOutputStream gzipOut = new GZIPOutputStream(byteOut);
                gzipOut.write(encodedData.getBytes());
                gzipOut.close();
                byte[] bytesAfterGzip2 = byteOut.toByteArray();
                byteOut.flush();
                byteOut.close();
                bytesAfterGzip = bytesAfterGzip2;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bytesAfterGzip != null) {
            StringBuilder result = new StringBuilder();
            for (byte nextByte : bytesAfterGzip) {
                // Maps a signed byte to 0–255 before hex conversion. For example, -1 becomes 255,
                // which becomes "ff".
                int next = nextByte < 0 ? nextByte + 255 + 1 : nextByte;
                String number = Integer.toHexString(next);
                // A one-digit hex result gets a StringHelper prefix so that, like longer results,
                // it takes a fixed number of characters per byte.
                if (number.length() == 1) {
                    number = StringHelper.getString("") + number;
                }
                result.append(number);
            }
            encoded = result.toString();
        }
        // Layout is prefix, first character, inserted marker, middle, last character, suffix, then
        // another insertion at index 100. unscramble undoes this by dropping five characters at
        // index 100, two at each end, and the character at index 1.
        String head = encoded.substring(0, 1) + StringHelper.getString("");
        String tail = encoded.substring(encoded.length() - 1);
        String wrapped = StringHelper.getString("") + head + encoded.substring(1, encoded.length() - 1) + tail
                + StringHelper.getString("");
        // wrapped must be at least 100 characters long, or substring throws.
        return wrapped.substring(0, 100) + StringHelper.getString("") + wrapped.substring(100);
    }

    /**
     * Removes the characters at indices 100–104, then two characters from each end, then the
     * character at index 1 of what remains. Example: a trimmed value "aXbcd" yields "abcd". Input
     * shorter than 105 characters throws StringIndexOutOfBoundsException.
     */
    public static String unscramble(String input) {
        String firstPart = input.substring(0, 100);
        String secondPart = input.substring(105);
        String combined = firstPart + secondPart;
        String trimmed = combined.substring(2, combined.length() - 2);
        return UiStringHelper.newBuilderWithString(trimmed.substring(0, 1)).append(trimmed.substring(2)).toString();
    }

    /**
     * Uses the application context unless the given context is null or already an Application.
     * Selection runs only while provider is null. A chain of Build.MANUFACTURER, BRAND and DISPLAY
     * comparisons and system-property checks picks a candidate. The labeled select block lets a
     * ready AdvertisingIdProvider2 be kept without further checks.
     */
    public static void initIdProvider(final Context context, OaidCallback oaidCallback) {
        Context appContext = (context == null || (context instanceof Application)) ? context : context.getApplicationContext();
        AdSource source = provider;
        if (source == null) {
            boolean manufacturerMatches = Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""));
            AdSource candidate;
            select:
            {
                if (!manufacturerMatches
                        && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                        && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                        && !Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                        && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                    if (Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                            || Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                            || Build.DISPLAY.toUpperCase().contains(StringHelper.getString(""))) {
                        candidate = new ManufacturerDisplayIdProvider(appContext);
                    } else if (Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                            || Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                        candidate = new OaidProvider(appContext);
                    } else if (!Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                            && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                            && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                            && TextUtils.isEmpty(getSystemProperty(StringHelper.getString(""), ""))
                            && !Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                            && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                        if (Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                                || Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                            candidate = new BrandPropertyIdProvider(appContext);
                        } else if (Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                                || Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                                || !TextUtils.isEmpty(getSystemProperty(StringHelper.getString(""), ""))) {
                            candidate = new BrandServiceIdProvider(appContext);
                        } else if (Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                                || Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                            candidate = new VendorServiceIdProvider(appContext);
                        } else {
                            if (Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                                AdvertisingIdProvider2 advertisingIdProvider2 = new AdvertisingIdProvider2(appContext);
                                candidate = advertisingIdProvider2;
                                if (advertisingIdProvider2.isReady()) {
                                    break select;
                                }
                            }
                            if (!Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                                    && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                                    && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                                    && TextUtils.isEmpty(getSystemProperty(StringHelper.getString(""), ""))) {
                                if (!Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                                        && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                                        && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))
                                        && TextUtils.isEmpty(getSystemProperty(StringHelper.getString(""), ""))
                                        && !Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString(""))
                                        && !Build.BRAND.equalsIgnoreCase(StringHelper.getString(""))) {
                                    boolean installed = false;
                                    try {
                                        // Checks whether a package is installed. getPackageInfo
                                        // throws when the package is absent, so installed stays
                                        // false.
                                        appContext.getPackageManager().getPackageInfo(StringHelper.getString(""), 0);
                                        installed = true;
                                    } catch (Exception e) {
                                        // package not installed
                                    }
                                    if (installed) {
                                        candidate = new OaidProvider3(appContext);
                                    } else if (getSystemProperty(StringHelper.getString(""), "")
                                            .equalsIgnoreCase(StringHelper.getString(""))) {
                                        candidate = new SystemPropertyIdProvider(appContext);
                                    } else if (!TextUtils.isEmpty(getSystemProperty(StringHelper.getString(""), ""))) {
                                        candidate = new OaidProvider5(appContext);
                                    } else if (!TextUtils.isEmpty(getSystemProperty(StringHelper.getString(""), ""))) {
                                        candidate = new FallbackIdProvider(appContext);
                                    } else {
                                        // No branch matched, so the fallback chain below is used.
                                        candidate = null;
                                    }
                                } else {
                                    OpenIdProvider openIdProvider = new OpenIdProvider(appContext);
                                    candidate = openIdProvider;
                                    if (!openIdProvider.isReady()) {
                                        // When the OpenIdProvider is not ready, OaidProvider7 is
                                        // kept without its own readiness check.
                                        candidate = new OaidProvider7(appContext);
                                    }
                                }
                            } else {
                                candidate = new VendorPropertyIdProvider(appContext);
                            }
                        }
                    } else {
                        candidate = new BrandOaidProvider(appContext);
                    }
                } else {
                    candidate = new ContentProviderOaidFetcher(appContext);
                }
            }
            // provider is assigned even when the candidate is null or not ready. The else branch
            // then overwrites it.
            provider = candidate;
            if (candidate != null && candidate.isReady()) {
                ErrorLogger.log(StringHelper.getString("") + provider.getClass().getName());
                source = provider;
            } else {
                // Fallback order is OaidFetcher, then AdvertisingIdProvider, each used only if
                // isReady. Otherwise OaidProvider4 is taken unchecked, so provider and source are
                // non-null after selection.
                OaidFetcher oaidFetcher = new OaidFetcher(appContext);
                source = oaidFetcher;
                if (oaidFetcher.isReady()) {
                    ErrorLogger.log(StringHelper.getString("") + OaidFetcher.class.getName());
                } else {
                    AdvertisingIdProvider advertisingIdProvider = new AdvertisingIdProvider(appContext);
                    source = advertisingIdProvider;
                    if (advertisingIdProvider.isReady()) {
                        ErrorLogger.log(StringHelper.getString("") + AdvertisingIdProvider.class.getName());
                    } else {
                        source = new OaidProvider4();
                        ErrorLogger.log(StringHelper.getString("") + OaidProvider4.class.getName());
                    }
                }
                provider = source;
            }
        }
        // Here source is either the cached provider or the one just chosen.
        ErrorLogger.log(StringHelper.getString("") + source.getClass().getName());
        // The callback is passed on every call, including calls that reuse the cached provider.
        source.setListener(oaidCallback);
    }

    /**
     * Loads only for an Activity that is not finishing. Any other context does nothing, and
     * exceptions are only printed.
     */
    public static void loadImage(final Context context, Object glideLoad, ImageView splashView) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    RequestOptions options = new RequestOptions();
                    ImageRequest request = ImageManagers.with(context).newRequest();
                    // The model is set directly on the request fields, with isModelSet, before
                    // options and the target are applied.
                    request.model = glideLoad;
                    request.isModelSet = true;
                    request.applyOptions(options);
                    request.into(splashView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example:
     * density 2.75 and 10 dp give 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Returns null on any parse failure instead of throwing.
     */
    public static <T> T fromJson2(String jsonStr, Class<T> clazz) {
        try {
            return new Gson().fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds ten characters, each a digit, an uppercase letter or a lowercase letter, chosen with
     * equal odds. nextInt(25) yields 0–24, so letters range over 'A'–'Y' and 'a'–'y'.
     */
    public static String randomString() {
        StringBuilder stringBuilder = new StringBuilder();
        Random rand = new SecureRandom();
        for (int i = 0; i < 10; i++) {
            int r = rand.nextInt(3);
            int n;
            switch (r) {
                case 0:
                    stringBuilder.append(rand.nextInt(10));
                    break;
                case 1:
                    n = rand.nextInt(25) + 65;
                    stringBuilder.append((char) n);
                    break;
                case 2:
                    n = rand.nextInt(25) + 97;
                    stringBuilder.append((char) n);
                    break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each setting is read with getInt and default -1, so -1 means unset. A null ctx or resolver
     * returns a StatusInfo2 with its field defaults. Vendor detection comes from OSUtils, checked
     * in a fixed order, and only the first match is read.
     */
    public static StatusInfo2 getDeviceIdResult(Context ctx) {
        StatusInfo2 sourceResult = new StatusInfo2();
        if (ctx != null && ctx.getContentResolver() != null) {
            ContentResolver resolver = ctx.getContentResolver();
            IdSourceType result = IdSourceType.NOT_SET;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int status = -1;
            if (OSUtils.isHuaWei() || OSUtils.isEMUI()) {
                // The key is read from Settings.Global or Settings.System depending on the OSUtils
                // version check.
                if (!OSUtils.isEMUI3_x()) {
                    status = Settings.Global.getInt(resolver, StringHelper.getString(""), -1);
                } else {
                    status = Settings.System.getInt(resolver, StringHelper.getString(""), -1);
                }
                if (status == 0) {
                    result = IdSourceType.DISABLED;
                } else if (status == 1) {
                    result = IdSourceType.ENABLED;
                    firstFlag = true;
                }
            } else if (OSUtils.isXiaoMi() || OSUtils.isMIUI()) {
                status = Settings.Global.getInt(resolver, StringHelper.getString(""), -1);
                if (status == 0) {
                    result = IdSourceType.DISABLED;
                } else if (status == 1) {
                    result = IdSourceType.ENABLED;
                    // secondFlag is true when this second key is anything but 1, including when it
                    // is missing.
                    secondFlag = Settings.Global.getInt(resolver, StringHelper.getString(""), -1) != 1;
                    firstFlag = true;
                }
            } else if (OSUtils.isVivo() || OSUtils.isFuntouchOrOriginOs()) {
                status = Settings.Secure.getInt(resolver, StringHelper.getString(""), -1);
                if (status == 0) {
                    result = IdSourceType.DISABLED;
                } else if (status == 1) {
                    result = IdSourceType.ENABLED_LIMITED;
                    firstFlag = true;
                } else if (status == 2) {
                    result = IdSourceType.ENABLED;
                    firstFlag = true;
                }
            } else if (OSUtils.isOppo() || OSUtils.isColorOs()) {
                status = Settings.Secure.getInt(resolver, StringHelper.getString(""), -1);
                if (status == 0) {
                    result = IdSourceType.DISABLED;
                } else if (status == 1 || status == 2 || status == 3) {
                    result = IdSourceType.ENABLED;
                    firstFlag = true;
                }
            } else if (OSUtils.isSamsung()) {
                status = Settings.Global.getInt(resolver, StringHelper.getString(""), -1);
                // The first key is missing, so a second key is read instead.
                if (status == -1) {
                    status = Settings.Global.getInt(resolver, StringHelper.getString(""), -1);
                    if (status == 0) {
                        result = IdSourceType.DISABLED;
                    } else if (status == 1) {
                        result = IdSourceType.ENABLED;
                        firstFlag = true;
                    }
                } else if (status == 0) {
                    result = IdSourceType.DISABLED;
                } else if (status == 1) {
                    // Both reads default to 1. A missing key therefore gives ENABLED and
                    // secondFlag true.
                    result = Settings.Global.getInt(resolver, StringHelper.getString(""), 1) == 1 ? IdSourceType.ENABLED : IdSourceType.ENABLED_LIMITED;
                    secondFlag = Settings.Global.getInt(resolver, StringHelper.getString(""), 1) == 1;
                    firstFlag = true;
                }
            }
            // no vendor-specific value found: fall back to the secure setting
            if (status == -1) {
                // Runs when the vendor key was unset or no vendor matched. Value 1 gives
                // ENABLED_FALLBACK with firstFlag cleared. Value 2 sets both flags.
                int status1 = Settings.Secure.getInt(resolver, StringHelper.getString(""), -1);
                if (status1 == 0) {
                    result = IdSourceType.DISABLED;
                    firstFlag = false;
                } else if (status1 == 1) {
                    result = IdSourceType.ENABLED_FALLBACK;
                    firstFlag = false;
                } else if (status1 == 2) {
                    result = IdSourceType.ENABLED;
                    firstFlag = true;
                    secondFlag = true;
                }
            }
            sourceResult.firstFlag = firstFlag;
            sourceResult.secondFlag = secondFlag;
            sourceResult.detail = result;
        }
        return sourceResult;
    }

    /**
     * Hex-encodes the digest output as two lowercase characters per byte, high nibble first.
     * Example: byte 0xA3 becomes "a3". Masking with 15 makes the sign extension of negative bytes
     * harmless. A null digest yields "", and an exception yields null.
     */
    public static String md5Hex(String str) {
        String hexDigIts = "0123456789abcdef";
        try {
            byte[] str2 = digest(str.getBytes(StandardCharsets.UTF_8));
            char[] chars = new char[(str2 != null ? str2.length : 0) * 2];
            int k = 0;
            if (str2 != null) {
                for (byte asciiCode : str2) {
                    int i = asciiCode;
                    int k2 = k + 1;
                    chars[k] = hexDigIts.charAt((i >>> 4) & 15);
                    k = k2 + 1;
                    chars[k2] = hexDigIts.charAt(i & 15);
                }
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The algorithm name comes from StringHelper. Any failure, including an unknown algorithm,
     * returns null.
     */
    public static byte[] digest(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringHelper.getString(""));
            messageDigest.update(bytes);
            return messageDigest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reflectively calls a two-String method on a class named by StringHelper. Any reflection
     * failure is logged, and a failure or a null result both become "". Callers in this class rely
     * on never getting null.
     */
    public static String getSystemProperty(String str, String def) {
        String ret = null;

        try {
            Class<?> clz = Class.forName(StringHelper.getString(""));
            ret = (String) clz.getMethod(StringHelper.getString(""), String.class, String.class).invoke(clz, str, def);
        } catch (Exception e) {
            ErrorLogger.log(StringHelper.getString("") + e);
        }

        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Returns null when the JSON is not an object. A null argument gives "" from toJson2, which
     * JSONObject rejects, so it also returns null.
     */
    public static JSONObject toJsonObject(Object localObject) {
        try {
            return new JSONObject(toJson2(localObject));
        } catch (JSONException cause) {
            cause.printStackTrace();
        }
        return null;
    }

    public static String toJson2(Object obj) {
        if (obj == null) {
            return "";
        }
        return new Gson().toJson(obj);
    }

    /**
     * Reads in 1024-byte chunks until end of stream. Empty, truncated or non-gzip input throws
     * inside, is printed, and returns null.
     */
    public static byte[] gunzip(byte[] data) {
        byte[] b = null;
        try {
            ByteArrayInputStream bi = new ByteArrayInputStream(data);
            GZIPInputStream gi = new GZIPInputStream(bi);

            byte[] buf = new byte[1024];
            int num;
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            while ((num = gi.read(buf, 0, buf.length)) != -1) {
                bo.write(buf, 0, num);
            }
            b = bo.toByteArray();
            bo.flush();
            bo.close();
            gi.close();
            bi.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }
}
