/*
 * Turns encoded constants into text. getString Base64-decodes its input with the no-wrap flag,
 * transforms the bytes in place through ByteHelper with a fixed key, and reads them as UTF-8. The
 * other methods append, store or concatenate such decoded text on builders and maps.
 */
package app.download.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class StringHelper {

    public static final ByteHelper helper = new ByteHelper();

    public static String getString(final String str) {
        String str2;
        try {
            byte[] decode = Base64.decode(str, 2);
            ByteHelper.transform(decode, "o\u30070\u30078o\u3007");
            str2 = new String(decode, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            final byte[] decode2 = Base64.decode(str, 2);
            ByteHelper.transform(decode2, "o\u30070\u30078o\u3007");
            str2 = new String(decode2);
        }
        return str2;
    }

    public static void getString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(getString(suffix));
    }

    /**
     * Stores the decoded value under key, which is used as given, and returns the decoded nextKey.
     */
    public static String chainPut(String value, java.util.Map<String, String> map, String key, String nextKey) {
        map.put(key, getString(value));
        return getString(nextKey);
    }

    public static StringBuilder wrap(String value) {
        return new StringBuilder(value);
    }

    public static String concat(String suffix, StringBuilder sb) {
        return sb.append(getString(suffix)).toString();
    }

    public static StringBuilder builderOf(String value) {
        return new StringBuilder(value);
    }

    public static String concatLong(String suffix, StringBuilder sb, long value) {
        return sb.append(getString(suffix)).append(value).toString();
    }
}
